package searchhistory

/** The name the vehicle and person search repositories import for repository.SearchHistoryRepositoryImpl. */
typealias SearchHistoryRepositoryImpl = repository.SearchHistoryRepositoryImpl
