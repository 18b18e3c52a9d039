package unnamed

/** SmartRefreshLayout's listener of both pull-to-refresh and load-more. */
typealias OnRefreshListener = com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout

/** SmartRefreshLayout's pull-to-refresh listener. */
typealias DramaRefreshListener = com.scwang.smart.refresh.layout.listener.OnRefreshListener
