/*
 * Hosts the SFWebView from SFWebView.getInstance, which plays the current channel inside the
 * activity's video_container. startPlayback runs on each resume: it detaches any earlier webview,
 * attaches the instance, installs the player listener, loads the channel and schedules message 1
 * on retryHandler one second later. onPause pauses the API session and the webview, removes that
 * pending message and clears playing. setChannel loads at once only when a webview exists;
 * otherwise the channel waits for the next startPlayback.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.api.ApiClient;
import com.eltaza.SchoenerFernsehen2.web.JsMessageListener;
import com.eltaza.SchoenerFernsehen2.components.PageLoadListener;
import com.eltaza.SchoenerFernsehen2.components.SFWebView;
import com.eltaza.SchoenerFernsehen2.guide.Channel;
import com.eltaza.SchoenerFernsehen2.stream.SignalManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoFragment extends Fragment implements LabelProvider {
	private Channel channel = null;
	private ApiClient session = null;
	SFWebView webView = null;
	public String videoUrl = "";
	/**
	 * Set true by startPlayback and false by onPause.
	 */
	public AtomicBoolean playing = new AtomicBoolean(false);
	private FrameLayout container = null;
	int surfaceWidth = 0;
	int surfaceHeight = 0;
	private GLSurfaceView glView = null;
	private SignalManager signalManager = null;
	/**
	 * True until the first startPlayback, which clears the webview's data once.
	 */
	private boolean firstResume = true;
	Handler handler = new Handler(
			new PeriodicRefreshCallback(this));
	JsMessageListener playerListener = new DefaultPlayerListener(this);

	/**
	 * Its message 1 is sent 1000 ms after each startPlayback and removed in onPause.
	 */
	Handler retryHandler = new Handler(new StreamFreezeDetector(this));

	@Override
	public void onPause() {
		super.onPause();
		// session is set in onActivityCreated, so onPause relies on that having run.
		session.pauseTasks();
		if (this.webView != null) {
			webView.onPause();
		}
		// Removing message 1 keeps the retryHandler callback from receiving it after the pause.
		this.retryHandler.removeMessages(1);
		this.playing.set(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume builds the webview again and reloads the current channel; the listener
		// passed is null, so the current player listener is kept.
		this.startPlayback(null);
	}

	/**
	 * Pauses the webview and drops its reference;
	 * also removes all remaining views from its container
	 */
	public final void releaseWebView() {
		if (webView != null) {
			webView.pauseAll();
			webView = null;
		}
		if (container != null) {
			container.removeAllViews();
		}
	}

	@Override
	public void onDestroy() {
		// Same release steps as releaseWebView, done before super.onDestroy.
		if (webView != null) {
			webView.pauseAll();
			webView = null;
		}
		if (container != null) {
			container.removeAllViews();
		}
		super.onDestroy();
	}

	public final void startPlayback(final JsMessageListener callback) {
		if (getActivity() == null) return;
		this.container = (FrameLayout) getActivity().findViewById(R.id.video_container);
		// If the activity's layout has no video_container, nothing is started.
		if (container == null) return;
		if (this.webView != null) {
			this.webView.pauseAll();
			this.webView = null;
		}
		this.container.removeAllViews();
		this.webView = SFWebView.getInstance(getActivity());
		if (this.firstResume) {
			if (this.webView != null) {
				this.webView.clearData();
			}
			this.firstResume = false;
		}
		this.webView.attachActivity(getActivity());
		// A null callback keeps the current playerListener; a non-null one replaces it, for later
		// resumes too.
		this.setPlayerListener(callback != null ? callback : this.playerListener);
		// addView throws IllegalStateException for a view that already has a parent. So the
		// webview is first taken out of its old parent, together with that parent's other
		// children.
		if (this.webView.getParent() != null) {
			((ViewGroup) this.webView.getParent()).removeAllViews();
		}
		this.container.addView(this.webView);
		this.webView.onResume();
		this.playing.set(true);
		this.webView.setAlwaysDrawnWithCacheEnabled(true);
		this.webView.setDrawingCacheEnabled(true);
		this.webView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

		this.webView.clearReady();
		this.webView.loadChannel(this.channel, new SilentPageLoadListener(
				this));

		this.retryHandler.sendEmptyMessageDelayed(1, 1000);
	}

	public final void resumeLegacy() {
		// Acts only below Honeycomb, API 11.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			if (this.webView != null && getActivity() != null) {
				this.container = (FrameLayout) getActivity()
						.findViewById(R.id.video_container);
				if (this.container == null)
					return;
				this.webView.moveVideoDown();
			}
		}
	}

	public final void pauseLegacy() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			if (this.webView != null) {
				this.webView.moveVideoUp();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_video,
				container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.session = ApiClient.getInstance(this.getActivity());
	}

	public final Channel getChannel() {
		return this.channel;
	}

	public final void setChannel(Channel channel, PageLoadListener listener) {
		// A null channel is ignored. Without a webview the channel is only stored, and it loads on
		// the next startPlayback.
		if (channel != null) {
			this.channel = channel;
			if (this.webView != null) {
				this.webView.loadChannel(this.channel, 
						new DelegatingPageLoadListener(this, listener));
			}
		}
	}
	
	public final void stopPlayback() {
		// Only toggles mute on the webview, when one exists; playing is not changed.
		if (this.webView != null) this.webView.toggleMute();
	}

	@Override
	public final String getLabel() {
		// The label is the current videoUrl, which is empty until setVideoUrl is called.
		return this.videoUrl;
	}

	public final void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public final void setPlayerListener(JsMessageListener playerListener) {
		this.playerListener = playerListener;
		// The listener is kept even without a webview, and startPlayback applies it when it
		// attaches one.
		if (this.webView != null) this.webView.setCallback(this.playerListener);
	}
}
