package com.selbevex.xec.util;

import com.selbevex.xec.ui.base.view.BaseView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Work on the io threads, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The view's loader shows while the stream runs and hides when it ends, fails or is disposed.
     */
    public static <T> ObservableTransformer<T, T> applyLoader(BaseView view) {
        return upstream -> upstream.doOnSubscribe(disposable -> view.onShowLoader())
                .doFinally(view::onHideLoader);
    }
}
