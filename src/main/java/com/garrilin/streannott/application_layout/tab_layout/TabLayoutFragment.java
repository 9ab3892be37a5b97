/*
 * Home tab screen whose view is a single empty frame. Once the view exists, it fetches the tab
 * layout and finds the first live player row. It then fetches that row's channel to attach the
 * program now on air. On the main thread it places a LivePlayerFragment in the frame and gives the
 * row to the view model. The request is held in a CompositeDisposable that is cleared when the
 * view is destroyed.
 */
package com.garrilin.streannott.application_layout.tab_layout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.application_layout.scroll_layout.ScrollLayout;
import com.garrilin.streannott.application_layout.scroll_layout.liveplayer.LivePlayerFragment;
import com.garrilin.streannott.application_layout.scroll_layout.liveplayer.LivePlayerViewModel;
import com.garrilin.streannott.application_layout.scroll_layout.liveplayer.PlayerScrollItem;
import com.garrilin.streannott.background.retrofit.ApiInterface;
import com.garrilin.streannott.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The home tab. It loads the tab layout, gives its live player row the default channel's current
 * program and shows that row with LivePlayerFragment, which shares this fragment's view model.
 */
public class TabLayoutFragment extends Fragment {
    private static final String TAG = TabLayoutFragment.class.getSimpleName();
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame needs a fixed id so the child fragment manager can place LivePlayerFragment in
        // it and find it again.
        FrameLayout playerRow = new FrameLayout(requireContext());
        playerRow.setId(R.id.tab_layout_player_row);
        return playerRow;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LivePlayerViewModel viewModel = ViewModelProviders.of(this).get(LivePlayerViewModel.class);
        ApiInterface api = AppController.getInstance().getApiInterface();

        // Both network calls run on an io thread. If the layout has no player row, the map step
        // throws. That error, like a failure of either request, reaches the error callback, which
        // only logs it.
        disposable.add(api.getTabLayout()
                .map(content -> findPlayerScrollItem(new TabLayoutTransformer(content).fullMainTabLayout))
                .flatMap(item -> api.getLiveChannel(item.getChannelId()).map(liveChannel -> {
                    // This may set null when no program is on air.
                    item.setProgramDTO(liveChannel.getCurrentTvProgram());
                    return item;
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // A player fragment that was restored or added earlier is reused. commitNow
                    // adds it synchronously, so it exists before the view model is fed below.
                    if (getChildFragmentManager().findFragmentById(R.id.tab_layout_player_row) == null) {
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.tab_layout_player_row, new LivePlayerFragment())
                                .commitNow();
                    }
                    // A 16:9 player as wide as the screen.
                    int width = getResources().getDisplayMetrics().widthPixels;
                    // The height uses integer division: a 1080 pixel wide screen gives 1080 * 9 /
                    // 16 = 607, with the fraction dropped.
                    viewModel.setPlayerContent(item, width, width * 9 / 16);
                }, e -> Logger.logError(TAG, e)));
    }

    private static PlayerScrollItem findPlayerScrollItem(MainLayout mainLayout) {
        // Only the first layout with a player item counts; later ones are ignored.
        for (ScrollLayout scrollLayout : mainLayout.getScrollLayouts()) {
            if (scrollLayout.getPlayerScrollItem() != null) {
                return scrollLayout.getPlayerScrollItem();
            }
        }
        throw new IllegalStateException("The tab layout has no live player row");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes an unfinished request, so its callback does not run after the view is
        // gone. Unlike dispose, clear lets the same container take a new request when the view is
        // created again.
        disposable.clear();
    }
}
