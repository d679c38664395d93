package history

/** The name the ECar GO repository imports for repository.SearchHistoryRepositoryImpl. */
typealias SearchHistoryRepositoryImpl = repository.SearchHistoryRepositoryImpl
