/*
 * Fragment base that ties a presenter to the view's lifecycle. Each onViewCreated creates and
 * binds a new presenter, then runs initView and initData. onDestroyView releases the view from
 * that presenter.
 */
package app.base.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    public P presenter;
    public abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.releaseView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // createPresenter must not return null, because setView is called on its result straight
        // away.
        presenter = createPresenter();
        presenter.setView(this);

        initView(view);
        initData();
    }


    public void initView(View view) {

    }

    public void initData() {
    }

}
