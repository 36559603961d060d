// Stand-in for AndEngine's Engine, written for this project: a daemon update thread ticks the game
// about 60 times a second with the real elapsed time. Nothing is rendered. Each tick applies the
// texture changes, runs the runnables queued for the update thread, delivers the queued touches
// (HUD first while its camera is set, then the scene), runs the engine's update handlers, then
// ticks the current scene only (with its child scene) and the camera's HUD while its camera is set.
package org.anddev.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private static final long TICK_NANOS = 1000000000L / 60;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<Runnable> mRunnables = new ArrayList<Runnable>();
	private final List<TouchEvent> mTouchEvents = new ArrayList<TouchEvent>();
	private volatile Scene mScene;
	private volatile boolean mRunning;
	private volatile boolean mDestroyed;
	private volatile long mLastTickNanos;
	private Thread mUpdateThread;
	private final Object mUpdateLock = new Object();

	public Engine(EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs pRunnable on the update thread at the start of the next tick. */
	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (this.mRunnables) {
			this.mRunnables.add(pRunnable);
		}
	}

	/** Starts ticking, starting the update thread the first time. */
	public synchronized void start() {
		if (this.mRunning || this.mDestroyed) {
			return;
		}
		this.mLastTickNanos = System.nanoTime();
		this.mRunning = true;
		if (this.mUpdateThread == null) {
			this.mUpdateThread = new Thread(new Runnable() {
				@Override
				public void run() {
					Engine.this.runUpdateThread();
				}
			}, "UpdateThread");
			this.mUpdateThread.setDaemon(true);
			this.mUpdateThread.start();
		}
	}

	/** Pauses ticking; the update thread stays. */
	public synchronized void stop() {
		this.mRunning = false;
	}

	/** Stops the update thread for good and waits for it to end. */
	public void interruptUpdateThread() {
		final Thread updateThread;
		synchronized (this) {
			this.mRunning = false;
			this.mDestroyed = true;
			updateThread = this.mUpdateThread;
		}
		if (updateThread != null) {
			updateThread.interrupt();
			try {
				updateThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * An exception thrown by the game on the update thread ends the thread, as it would crash the
	 * game: the engine then reports that it is not running.
	 */
	private void runUpdateThread() {
		try {
			while (!this.mDestroyed) {
				final long tickStart = System.nanoTime();
				if (this.mRunning) {
					final float secondsElapsed = (tickStart - this.mLastTickNanos) / 1000000000f;
					this.mLastTickNanos = tickStart;
					this.onUpdate(secondsElapsed);
				}
				// AndEngine's update thread takes turns with the drawing of frames. Here it only
				// sleeps out the rest of a 1/60 s tick, and a tick that runs long is followed at
				// once by the next, which receives the full elapsed time.
				final long sleepNanos = TICK_NANOS - (System.nanoTime() - tickStart);
				if (sleepNanos > 0) {
					Thread.sleep(sleepNanos / 1000000, (int) (sleepNanos % 1000000));
				}
			}
		} catch (InterruptedException e) {
			// interruptUpdateThread: end.
		} catch (RuntimeException | Error e) {
			synchronized (this) {
				this.mRunning = false;
				this.mUpdateThread = null;
			}
			throw e;
		}
	}

	/** One tick; the update thread calls it, and a test may call it by hand. */
	public void onUpdate(float pSecondsElapsed) {
		synchronized (this.mUpdateLock) {
			this.tick(pSecondsElapsed);
		}
	}

	private void tick(float pSecondsElapsed) {
		// AndEngine applies texture and font changes on its GL thread just before it draws a
		// frame. With nothing drawn here, each tick applies only the texture changes, and it does
		// so on the update thread.
		this.mTextureManager.updateTextures();
		final Runnable[] runnables;
		synchronized (this.mRunnables) {
			runnables = this.mRunnables.toArray(new Runnable[0]);
			this.mRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		final TouchEvent[] touchEvents;
		synchronized (this.mTouchEvents) {
			touchEvents = this.mTouchEvents.toArray(new TouchEvent[0]);
			this.mTouchEvents.clear();
		}
		for (TouchEvent touchEvent : touchEvents) {
			this.onTouchEvent(touchEvent);
		}
		for (IUpdateHandler updateHandler : this.mUpdateHandlers) {
			if (this.mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = this.mCamera.getHUD();
		if (hud != null && hud.getCamera() != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	private void onTouchEvent(TouchEvent pTouchEvent) {
		final HUD hud = this.mCamera.getHUD();
		if (hud != null && hud.getCamera() != null && hud.onSceneTouchEvent(pTouchEvent)) {
			return;
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onSceneTouchEvent(pTouchEvent);
		}
	}

	/** Queues a touch given in scene coordinates; it is delivered on the next tick. */
	public void queueTouchEvent(TouchEvent pTouchEvent) {
		synchronized (this.mTouchEvents) {
			this.mTouchEvents.add(pTouchEvent);
		}
	}

	/**
	 * Converts the view's pixels to camera coordinates (unchanged when the view has no size yet)
	 * and queues the DOWN, MOVE, UP or CANCEL.
	 */
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		final int action = pMotionEvent.getActionMasked();
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
			return false;
		}
		float x = pMotionEvent.getX();
		float y = pMotionEvent.getY();
		if (pView.getWidth() > 0 && pView.getHeight() > 0) {
			x = x * this.mCamera.getWidth() / pView.getWidth();
			y = y * this.mCamera.getHeight() / pView.getHeight();
		}
		this.queueTouchEvent(new TouchEvent(x, y, action));
		return true;
	}
}
