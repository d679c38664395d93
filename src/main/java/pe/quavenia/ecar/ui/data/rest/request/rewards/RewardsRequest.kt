package pe.quavenia.ecar.ui.data.rest.request.rewards

/**
 * Body of the MININTER POST api-recompensas/requisitoriados/pageandfilter: which page of wanted
 * people to return and the filter on their name.
 */
data class RewardsRequest(
        val pageInfo: PageInfo = PageInfo(),
        val search: Search
)

/** Paging of the rewards search: the first page, ten entries by default. */
data class PageInfo(
        val page: Int = 0,
        val size: Int = 10
)

/** Filter of the rewards search: the person's full name. */
data class Search(
        val name: String
)
