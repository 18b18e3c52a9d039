// Stand-in for the unserved Pangle DP content SDK: only the members this app calls.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The content SDK. This stand-in reaches no content service: its components show an empty list,
 * with a two-option question over each page in quiz mode, whose video ends once it is answered.
 * {@link #isInitSuccess()} turns true once {@link #start(StartListener)} has run.
 */
public final class DPSdk {
    /** Told when {@link #start(StartListener)} finished. */
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    private static volatile boolean initSuccess;

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
            return new Widget(WidgetFragment.create(!params.hideClose), params.closeListener);
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            WidgetFragment fragment = WidgetFragment.create(!params.hideClose);
            fragment.drawParams = params;
            return new Widget(fragment, params.closeListener);
        }
    };

    private DPSdk() {
    }

    /** Starts the SDK; it succeeds at once. */
    public static void start(StartListener listener) {
        // This stub always reports success at once with an empty message, whereas the SDK starts
        // in the background and can call back with false and an error message.
        initSuccess = true;
        if (listener != null) {
            listener.onStartComplete(true, "");
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static final class Widget implements IDPWidget {
        private final WidgetFragment fragment;

        Widget(WidgetFragment fragment, View.OnClickListener closeListener) {
            this.fragment = fragment;
            fragment.closeListener = closeListener;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public void destroy() {
            // Only the close listener is dropped in this stub; the SDK's destroy also releases the
            // component itself.
            fragment.closeListener = null;
        }

        @Override
        public boolean canBackPress() {
            // Always true in this stub, which opens no inner pages; the SDK answers false while
            // its component still has a page of its own to go back to.
            return true;
        }

        @Override
        public void backRefresh() {
            fragment.scrollTo(0);
        }

        @Override
        public void setCurrentPage(int page) {
            fragment.scrollTo(page);
        }

        @Override
        public void setCurrentDramaIndex(int index) {
            fragment.scrollTo(index);
        }
    }

    /** The page of a component: a list with nothing in it, and a close button unless hidden. */
    public static final class WidgetFragment extends Fragment {
        private static final String ARG_SHOW_CLOSE = "show_close";

        View.OnClickListener closeListener;
        DPWidgetDrawParams drawParams;
        private ListView listView;
        private FrameLayout quizFrame;
        private final java.util.Map<Integer, Integer> answered = new java.util.HashMap<>();

        public WidgetFragment() {
        }

        static WidgetFragment create(boolean showClose) {
            WidgetFragment fragment = new WidgetFragment();
            Bundle args = new Bundle();
            args.putBoolean(ARG_SHOW_CLOSE, showClose);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            FrameLayout root = new FrameLayout(context);
            listView = new ListView(context);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>()));
            root.addView(listView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView empty = new TextView(context);
            empty.setText("暂无内容");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listView.setEmptyView(empty);
            if (drawParams != null && drawParams.quizMode == 1 && drawParams.listener != null) {
                quizFrame = new FrameLayout(context);
                root.addView(quizFrame, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                showQuiz(0);
            }
            Bundle args = getArguments();
            if (args != null && args.getBoolean(ARG_SHOW_CLOSE)) {
                TextView close = new TextView(context);
                close.setText("✕");
                close.setTextSize(20);
                int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
                close.setPadding(pad, pad, pad, pad);
                close.setOnClickListener(v -> {
                    if (closeListener != null) {
                        closeListener.onClick(v);
                    }
                });
                root.addView(close, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.START));
            }
            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            listView = null;
        }

        /**
         * Quiz mode: video page n (group id n + 1) carries a two-option question whose answer is n % 2;
         * once it is answered its video plays to the end, and the host may move on.
         */
        private void showQuiz(int page) {
            IDPDrawListener listener = drawParams.listener;
            java.util.Map<String, Object> info = new java.util.HashMap<>();
            info.put("is_cap", page % 2);
            info.put("group_id", page + 1L);
            quizFrame.removeAllViews();
            View quiz = listener.onCreateQuizView(quizFrame);
            quizFrame.addView(quiz);
            Integer picked = answered.get(page);
            listener.onQuizBindData(quiz, new ArrayList<>(java.util.Arrays.asList("第" + (page + 1) + "首 A", "第" + (page + 1) + "首 B")),
                    page % 2, picked == null ? -1 : picked, selected -> {
                        answered.put(page, selected);
                        quizFrame.post(() -> listener.onDPVideoCompletion(info));
                    }, info);
            listener.onDPPageChange(page);
            listener.onDPPageChange(page, info);
        }

        void scrollTo(int position) {
            if (quizFrame != null && position >= 0) {
                showQuiz(position);
                return;
            }
            if (listView != null && position >= 0 && position < listView.getCount()) {
                listView.setSelection(position);
            }
        }
    }
}
