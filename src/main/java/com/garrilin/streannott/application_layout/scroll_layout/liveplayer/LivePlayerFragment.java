/*
 * Shows an inline live player inside a scroll layout, fed by LivePlayerViewModel. Each
 * playerScrollItem the view model publishes updates the title labels, loads the resolved URL into
 * an ExoPlayer and starts playback. The player is released in onStop and rebuilt in onStart from
 * the last item. The fullscreen button asks the view model to check access, and a successful
 * answer opens LivePlayerWithAdsActivity. The mute choice lives in the view model, so it outlasts
 * each player instance.
 */
package com.garrilin.streannott.application_layout.scroll_layout.liveplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.application_layout.AppLayoutNavigator;
import com.garrilin.streannott.databinding.ItemLivePlayerBinding;
import com.garrilin.streannott.model.content.Channel;

public class LivePlayerFragment extends Fragment {

    private ItemLivePlayerBinding binding;
    private SimpleExoPlayer exoPlayer;
    private float lastAudioState = 1;
    private boolean isLivePlayerOpened = true;
    private LivePlayerViewModel viewModel;


    public LivePlayerFragment() {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemLivePlayerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onStart, so the player built here is the one onStart finds
        // already present on first display.
        if(exoPlayer == null)
            createPlayer();
        // initViewModels must come first because it assigns viewModel, which setupContentObserver
        // and the audio listener read.
        initViewModels();
        setupContentObserver();
        setupAudioBtn();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    private void initViewModels() {
        // Scoping to the parent fragment means the parent and this fragment share one view model,
        // so items the parent pushes through setPlayerContent reach this player.
        if(getParentFragment() != null)
            viewModel = ViewModelProviders.of(getParentFragment()).get(LivePlayerViewModel.class);
        else
            viewModel = ViewModelProviders.of(this).get(LivePlayerViewModel.class);

        // The global progress indicator is shown only when the host activity is a BaseActivity.
        // Other hosts get no loading feedback.
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            FragmentActivity activity = requireActivity();

            if ((activity instanceof BaseActivity)) {
                if(isLoading)
                    ((BaseActivity) activity).showGlobalProgress();
                else
                    ((BaseActivity) activity).hideGlobalProgress();
            }
        });

        // The view model posts null only when the access request fails, and that case is reported
        // with a toast. A non-null answer without access, or one that is not a Channel, does
        // nothing.
        viewModel.livePlayerChannel.observe(getViewLifecycleOwner(), contentData -> {
            if(contentData != null) {
                if(contentData.hasAccess && contentData.getContent() instanceof Channel) {
                    // Setting this flag makes the next onStart, after returning from fullscreen,
                    // rebuild the player and resume playing automatically.
                    isLivePlayerOpened = true;
                    Intent intent = LivePlayerWithAdsActivity.getIntent(requireContext(), (Channel) contentData.getContent(), "", "", null);
                    intent.putExtra("overridePIP", true);
                    startActivity(intent);
                }
            }
            else {
                Toast.makeText(requireContext(), getString(R.string.server_error_try_again), Toast.LENGTH_SHORT).show();
            }
        });

        // Every navigation event pauses inline playback. The event's value is ignored.
        AppLayoutNavigator.getInstance().event.observe(getViewLifecycleOwner(), (event) -> {
            if(exoPlayer != null)
                exoPlayer.pause();
        });
    }

    private void setupContentObserver() {
        // Each new item reloads the media and plays at once, and it replaces the fullscreen click
        // listener with one bound to this item.
        viewModel.playerScrollItem.observe(getViewLifecycleOwner(), (playerScrollItem) -> {
            if(exoPlayer == null)
                createPlayer();

            setChannelName();
            setProgramTitle(playerScrollItem.getProgramTitle());
            setProgramSubtitle(playerScrollItem.getProgramSubtitle());

            setPlayer(playerScrollItem, true);
            setClickListener(playerScrollItem);
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // A null player here means onStop released it. The last item is reloaded, and it plays
        // only if fullscreen was opened since the previous restart. The flag starts true and is
        // reset to false, so the first rebuild plays and later rebuilds stay paused until
        // fullscreen is opened again.
        if(exoPlayer == null){
            createPlayer();

            if(viewModel.playerScrollItem.getValue() != null) {
                boolean playWhenReady = isLivePlayerOpened;
                isLivePlayerOpened = false;
                setPlayer(viewModel.playerScrollItem.getValue(), playWhenReady);
            }
        }
    }

    private void setClickListener(PlayerScrollItem playerScrollItem) {
        binding.itemLivePlayerFullscreenBtn.setOnClickListener(v -> {
            if (playerScrollItem != null) {
                viewModel.checkAccess(playerScrollItem);
            }
        });
    }

    private void createPlayer() {
        // Every HTTP request from this player sends this fixed desktop browser user-agent string.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(getContext(), "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.169 Safari/537.36");
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(defaultDataSourceFactory);
        exoPlayer = new SimpleExoPlayer.Builder(getContext())
                .setMediaSourceFactory(mediaSourceFactory)
                .build();
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull ExoPlaybackException error) {
                // BehindLiveWindowException means playback fell behind the live stream's available
                // window. Seeking to the default position jumps back to the live edge, and retry
                // prepares again. All other errors go to the listener's default handling.
                if (error.getCause() instanceof BehindLiveWindowException) {
                    exoPlayer.seekToDefaultPosition();
                    exoPlayer.retry();
                } else {
                    Player.Listener.super.onPlayerError(error);
                }
            }
        });
    }

    private void setPlayer(PlayerScrollItem playerScrollItem, boolean playWhenReady) {
        // The view is rebound on every call because onStop/onStart can swap the player instance
        // the view last held.
        binding.itemLivePlayer.setPlayer(exoPlayer);
        binding.itemLivePlayer.setUseController(true);
        binding.itemLivePlayer.setShowFastForwardButton(false);
        binding.itemLivePlayer.setShowPreviousButton(false);
        binding.itemLivePlayer.setShowNextButton(false);
        binding.itemLivePlayer.setShowMultiWindowTimeBar(false);
        binding.itemLivePlayer.setShowRewindButton(false);
        binding.itemLivePlayer.setShowShuffleButton(false);

        // After a touch the controls stay visible for 2000 ms, which is 2 seconds.
        binding.itemLivePlayer.setControllerShowTimeoutMs(2000);
        binding.itemLivePlayer.setControllerHideOnTouch(true);

        // The button and the player's volume mirror the view model's audio state, which defaults
        // to 1 (sound on) and survives player recreation.
        if(viewModel.getAudioState() == 1) {
            binding.itemLivePlayerAudioBtn.setChecked(true);
        } else {
            binding.itemLivePlayerAudioBtn.setChecked(false);
        }
        exoPlayer.setVolume(viewModel.getAudioState());

        // The playlist always holds one item, the stream URL the view model resolved for this
        // scroll item.
        exoPlayer.clearMediaItems();
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(playerScrollItem.getResolvedUrl()))
                .build();
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(playWhenReady);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setChannelName() {
        // The channel label is hidden for every item, whatever channel title the item carries.
        binding.itemLivePlayerChannelTv.setVisibility(View.GONE);
    }

    private void setProgramTitle(String programTitle) {
        // A null or empty title hides the view instead of leaving the text from the previous item.
        if(!TextUtils.isEmpty(programTitle)) {
            binding.itemLivePlayerProgramTitle.setText(programTitle);
            binding.itemLivePlayerProgramTitle.setVisibility(View.VISIBLE);
        }
        else {
            binding.itemLivePlayerProgramTitle.setVisibility(View.GONE);
        }
    }

    private void setProgramSubtitle(String programSubtitle) {
        if(!TextUtils.isEmpty(programSubtitle)) {
            binding.itemLivePlayerProgramSubtitle.setText(programSubtitle);
            binding.itemLivePlayerProgramSubtitle.setVisibility(View.VISIBLE);
        }
        else {
            binding.itemLivePlayerProgramSubtitle.setVisibility(View.GONE);
        }
    }

    private void setupAudioBtn(){
        // The choice is saved in the view model so setPlayer can restore the button and volume after
        // the player is rebuilt. 1 means full volume and 0 means muted.
        binding.itemLivePlayerAudioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewModel.updateAudioState(1);
                exoPlayer.setVolume(1);
                return;
            }

            viewModel.updateAudioState(0);
            exoPlayer.setVolume(0);
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        // Nulling the field after release is what tells onStart and the content observer to build
        // a fresh player.
        if(exoPlayer != null)
            exoPlayer.release();
        exoPlayer = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here and recreated in
        // onCreateView.
        binding = null;
    }
}
