/*
 * Shared Lazy whose value is null, computed once on first access.
 */
package lazyholder

@JvmField
val nullValue: Lazy<Any?> = lazy { null }
