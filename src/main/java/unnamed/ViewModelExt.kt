package unnamed

import com.garrilix.common.network.mvvm.QdRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 为 ViewModel 创建一个新的 QdRequest 实例。
 */
fun BaseViewModel.createRepository(): QdRequest = QdRequest()
