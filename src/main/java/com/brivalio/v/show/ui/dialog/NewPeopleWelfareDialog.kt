/*
 * Shows a full-screen popup with an endlessly scrolling pager of dramas loaded by the view model,
 * plus two optional countdowns: one claims the reward automatically, and one reveals the close
 * button later. Results go out through the callback: 0 when the adapter's close is tapped, 1 when
 * the reward is claimed by button or timer, and 2 on every dismiss. onCreate binds views and
 * builds the adapter before observing data, because the observer writes into the adapter. onShow
 * starts the timers and onDestroy cancels them.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.NewPeopleWelfareDialogAdapter
import com.brivalio.v.show.ui.view.ScalePageTransformer2
import com.brivalio.v.show.viewmodel.NewPeopleWelfareViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Callback2
import unnamed.LocalStorage

class NewPeopleWelfareDialog(
    context: Context,
    var closeDuration: Int, // 关闭按钮显示倒计时
    var takeDuration: Int,  // 自动领取倒计时
    var callback: Callback2<NewPeopleWelfareDialog, Int, Unit> // 0关闭 1领取奖励 2隐藏
) : FullScreenPopupView(context), View.OnClickListener {

    var countCloseShowDownTimer: CountDownTimer? = null
    var countDownTimer: CountDownTimer? = null
    lateinit var btnLqfl: Button
    /**
     * Fixed when the dialog is built, so takeDuration 5 gives 5000 ms; later changes to
     * takeDuration do not affect it.
     */
    val countDownDuration = takeDuration * 1000L
    val viewModel: NewPeopleWelfareViewModel by lazy { NewPeopleWelfareViewModel() }
    lateinit var adapter: NewPeopleWelfareDialogAdapter
    lateinit var viewpager: ViewPager2
    lateinit var tvAutoGet: TextView

    override fun getImplLayoutId(): Int = R.layout.dialog_new_people_welfare

    override fun onCreate() {
        super.onCreate()
        viewpager = findViewById(R.id.vp_drama)
        btnLqfl = findViewById(R.id.btn_ljlq)
        tvAutoGet = findViewById(R.id.tv_auto_get)

        btnLqfl.setOnClickListener(this)
        tvAutoGet.setOnClickListener(this)

        initAdapter()
        observeViewModel()
        viewModel.requestDramasList()
    }

    override fun onShow() {
        super.onShow()
        // 开始自动领取倒计时
        if (takeDuration <= 0) {
            tvAutoGet.gone()
        } else {
            // takeDuration <= 0 hides the auto-claim label and starts no timer.
            startAutoGetCountdown()
        }
        // 开始关闭倒计时
        if (closeDuration > 0) {
            startCloseCountdown()
        }
        // Written on every show, not only the first.
        LocalStorage.put("KEY_NEW_USER_RED", true)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from touching views or firing the callback after the
        // popup is destroyed.
        cancelCountDownTimer()
        cancelCountCloseTimer()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Fires on any dismiss, even after 0 or 1 was already sent.
        callback.invoke(this, 2)
    }


    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_ljlq) {
            getJL()
        }
    }

    fun getJL() {
        // Cancelling first means a manual claim cannot be followed by a second claim from the
        // timer.
        cancelCountDownTimer()
        tvAutoGet.gone()
        callback.invoke(this, 1)
    }

    fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun cancelCountCloseTimer() {
        countCloseShowDownTimer?.cancel()
        countCloseShowDownTimer = null
    }

    fun initAdapter() {
        adapter = NewPeopleWelfareDialogAdapter(context)
        // With no close delay the close button shows at once; otherwise startCloseCountdown
        // reveals it.
        adapter.setCloseVisible(closeDuration <= 0)
        tvAutoGet.visibility = if (takeDuration <= 0) View.GONE else View.VISIBLE
        adapter.setListener(object : NewPeopleWelfareDialogAdapter.WelfareDialogListener {
            override fun onClose() {
                callback.invoke(this@NewPeopleWelfareDialog, 0)
            }

            override fun onAction(data: Any?) {
            }
        })

        // Keeps two pages on each side of the current one attached.
        viewpager.offscreenPageLimit = 2
        viewpager.adapter = adapter
        viewpager.setPageTransformer(ScalePageTransformer2(context))
    }

    fun startAutoGetCountdown() {
        // Stops any earlier timer, so showing again never leaves two timers running.
        countDownTimer?.cancel()
        tvAutoGet.visible()
        countDownTimer = object : CountDownTimer(countDownDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Subtracting 20 ms makes an exact second count down: 4000 gives 3980/1000+1 = 4
                // rather than 5, and 4990 gives 5.
                tvAutoGet.text = "${(millisUntilFinished - 20) / 1000L + 1L}S后自动领取"
            }

            override fun onFinish() {
                tvAutoGet.gone()
                getJL()
            }
        }
        countDownTimer?.start()
    }

    fun startCloseCountdown() {
        countCloseShowDownTimer?.cancel()
        countCloseShowDownTimer = object : CountDownTimer((closeDuration * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                adapter.setShowCloseButton(true)
                adapter.notifyDataSetChanged()
                // Steps back by exactly one list length without animation, so the position keeps
                // the same remainder by list size. For example, with 3 items, 1073741823 becomes
                // 1073741820.
                viewpager.setCurrentItem(
                    viewpager.currentItem - adapter.items.size,
                    false
                )
            }
        }
        countCloseShowDownTimer?.start()
    }

    fun observeViewModel() {
        viewModel.dramas.observe(this) { bean ->
            val list = bean?.data_list ?: arrayListOf()
            // The early return also keeps the modulo below from dividing by zero.
            if (list.isEmpty()) return@observe
            adapter.setItems(list)
            // 设置中间位置开始循环
            val middle = Int.MAX_VALUE / 2
            // Aligns the start near the middle to a multiple of the list size. With 4 items,
            // 1073741823 % 4 = 3, so the start is 1073741820, leaving room to scroll both ways.
            val realPos = middle - (middle % list.size)
            viewpager.setCurrentItem(realPos, false)
            adapter.notifyDataSetChanged()
        }
    }
}
