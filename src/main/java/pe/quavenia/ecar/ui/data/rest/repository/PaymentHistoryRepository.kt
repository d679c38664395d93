/*
 * Declares an empty PaymentHistoryRepository class with no members or behavior.
 */
package pe.quavenia.ecar.ui.data.rest.repository

class PaymentHistoryRepository
