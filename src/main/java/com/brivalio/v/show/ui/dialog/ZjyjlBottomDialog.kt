package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.garrilix.common.bean.drama.DramaPassRenWuBean
import com.lxj.xpopup.core.BottomPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.ZjyjlBottomDialogAdapter
import com.brivalio.v.show.viewmodel.ZjyjlBottomDialogViewModel
import unnamed.SingleClick

class ZjyjlBottomDialog(context: Context, var toDoneCallback: (ZjyjlBottomDialog) -> Unit) : BottomPopupView(context), View.OnClickListener {
    override fun getImplLayoutId() = R.layout.dialog_zjyjl_bottom
    lateinit var tvPassDesc: TextView
    lateinit var tvGet: TextView
    lateinit var tvUsed: TextView
    lateinit var tvSurplus: TextView
    lateinit var rvTask: RecyclerView
    lateinit var tvBottomTip: TextView
    lateinit var btnToDone: Button
    lateinit var adapter: ZjyjlBottomDialogAdapter
    /**
     * Created directly on first access and kept for the life of this dialog object, so repeated
     * showings reuse the same instance and its observers.
     */
    val viewModel by lazy { ZjyjlBottomDialogViewModel() }

    override fun onCreate() {
        super.onCreate()
        // initView must run before observeViewModel, because bindData writes to the lateinit views
        // and adapter. If data arrived first, it would throw UninitializedPropertyAccessException.
        initView()
        observeViewModel()
    }

    override fun onShow() {
        super.onShow()
        // Runs on every show, after onCreate has registered the observers, so each load result
        // reaches bindData.
        viewModel.loadPassRenWu()
    }

    private fun initView() {
        tvPassDesc = findViewById(R.id.tv_pass_desc)
        tvGet = findViewById(R.id.tvGet)
        tvUsed = findViewById(R.id.tvUsed)
        tvSurplus = findViewById(R.id.tvSurplus)
        rvTask = findViewById(R.id.rv_task)
        tvBottomTip = findViewById(R.id.tv_bottom_tip)
        btnToDone = findViewById(R.id.btn_to_done)
        btnToDone.setOnClickListener(this)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        rvTask.layoutManager = LinearLayoutManager(context)
        adapter = ZjyjlBottomDialogAdapter(context)
        rvTask.adapter = adapter
    }

    private fun observeViewModel() {
        // 观察弹窗显示的数据
        viewModel.getPassRenWuData().observe(this) { data ->
            bindData(data)
        }

        viewModel.getToastMessage().observe(this) { msg ->
            showToast(msg)
        }
    }


    private fun bindData(data: DramaPassRenWuBean) {
        // 获取任务列表
        val taskList = data.task_list
        adapter.setTaskList(taskList)

        // 顶部说明
        tvPassDesc.text = data.explain_text

        // 数据统计
        tvGet.text = data.win_pass_num.toString()
        tvUsed.text = data.use_pass_num.toString()
        tvSurplus.text = data.residue_pass_num.toString()

        // 底部提示
        tvBottomTip.text = data.explain_text_two
    }

    private fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    @SingleClick()
    override fun onClick(v: View?) {
        // Only the to-done button is handled; the callback receives this dialog, so the caller can
        // act on it, for example to dismiss it.
        when (v?.id) {
            R.id.btn_to_done -> {
                // 点击去完成
                 toDoneCallback.invoke(this)
            }
        }
    }
}
