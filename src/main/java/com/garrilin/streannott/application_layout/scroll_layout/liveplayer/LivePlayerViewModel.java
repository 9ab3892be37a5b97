/*
 * Backs the inline live player. It resolves a program's stream URL on an IO thread and publishes
 * the finished item, checks access before fullscreen playback, reports loading, and remembers the
 * mute state. Each mutable holder is private and exposed as read-only LiveData. Every Rx
 * subscription is collected in one CompositeDisposable, which is cleared when the view model is
 * destroyed.
 */
package com.garrilin.streannott.application_layout.scroll_layout.liveplayer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.inellipse.exo2player.UrlParser;
import com.inellipse.exo2player.model.MacrosBundle;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.ApiInterface;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.misc.ContentData;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.MacrosUtil;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.SingleLiveEvent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LivePlayerViewModel extends ViewModel {
    private static String TAG = LivePlayerViewModel.class.getSimpleName();
    ApiInterface api = AppController.getInstance().getApiInterface();
    CompositeDisposable disposable = new CompositeDisposable();

    private MutableLiveData<PlayerScrollItem> _playerScrollItem = new MutableLiveData<>();
    public LiveData<PlayerScrollItem> playerScrollItem = _playerScrollItem;

    private SingleLiveEvent<ContentData> _livePlayerChannel = new SingleLiveEvent<>();
    public LiveData<ContentData> livePlayerChannel = _livePlayerChannel;

    private SingleLiveEvent<Boolean> _isLoading = new SingleLiveEvent<>();
    public LiveData<Boolean> isLoading = _isLoading;

    private MutableLiveData<Integer> _audioState = new MutableLiveData<>();
    public LiveData<Integer> audioState = _audioState;

    public void checkAccess(PlayerScrollItem playerScrollItem) {
        _isLoading.postValue(true);
        // Loading is switched off before the result is inspected. Only Channel content is posted.
        // Other answers leave observers untouched, and a failure posts null for the fragment to
        // report.
        disposable.add(api.checkAccess(SharedPreferencesHelper.getFullAccessToken(), playerScrollItem.getChannelId(), "channel", SharedPreferencesHelper.getAccountProfileId(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responsePlayBack -> {
                    ContentData contentData = ContentData.convertFromJson(responsePlayBack);
                    _isLoading.postValue(false);

                    if(contentData != null && contentData.getContent() instanceof Channel){
                        _livePlayerChannel.postValue(contentData);
                    }
                }, e -> {
                    _isLoading.postValue(false);
                    Logger.logError(TAG, e);
                    _livePlayerChannel.postValue(null);
                }));
    }

    /**
     * The player's width and height are added to the default macros, which feed into URL
     * resolution.
     */
    public void setPlayerContent(PlayerScrollItem item, int width, int height) {
        MacrosBundle macrosBundle = MacrosUtil.createDefaultMacroBuilder()
                .appendsPlayerWidth(width)
                .appendsPlayerHeight(height)
                .build();

        disposable.add(resolvePlayerUrl(item, macrosBundle)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe((val) -> {
                     // val and item are the same object, because resolvePlayerUrl returns the
                     // passed item on success and on error. postValue is needed because this runs
                     // on an IO thread.
                     val.populateTranslatedInfo(SharedPreferencesHelper.getSelectedLanguage());
                     item.populateTranslatedInfo(SharedPreferencesHelper.getSelectedLanguage());
                    _playerScrollItem.postValue(item);
                }));
    }

    private Single<PlayerScrollItem> resolvePlayerUrl(PlayerScrollItem item, MacrosBundle macrosBundle) {
        // The program URL passes through ConnectionHelper.generateURL, then
        // UrlParser.resolveUrlToResponse, and the response URL is stored on the item. An error at
        // any step, including a null program, returns the item unchanged, so resolvedUrl keeps its
        // earlier value.
        return Single.fromCallable(() -> item.getProgramDTO().getUrl())
                .subscribeOn(Schedulers.io())
                .flatMap((url) -> Single.just(ConnectionHelper.generateURL(AppController.getInstance(), url, null, 0L, 0L).toString()))
                .flatMap((url) -> Single.just(UrlParser.resolveUrlToResponse(url, macrosBundle)))
                .flatMap((loadbalancerResponse -> {
                    item.setResolvedUrl(loadbalancerResponse.getUrl());
                    return Single.just(item);
                })).onErrorReturn((e) -> {
                    return item;
                });
    }

    public void updateAudioState(int newState){
        _audioState.postValue(newState);
    }

    /**
     * This returns 1 (sound on) until the user mutes. Because updateAudioState uses postValue, a
     * read right after an update may still see the old value.
     */
    public int getAudioState(){
        if(_audioState == null || _audioState.getValue() == null)
            return 1;
        return _audioState.getValue();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing disposes any access check or URL resolution still running, so no result is
        // posted after the view model is gone.
        disposable.clear();
    }
}
