/*
 * Runs a set of loading callbacks on a background thread and shows their progress on the loading
 * scene's bar. doInBackground calls each workToDo in order and keeps the array. onPostExecute
 * resets the bar and then calls each onComplete. Callbacks report progress through
 * Progress.publish, which scales the bar width by a fraction and passes the result to
 * publishProgress.
 */
package com.renralin;

import android.os.AsyncTask;

import org.anddev.andengine.entity.primitive.Rectangle;

// this class run thread and fill in progress bar
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {

	MainActivity activity;
	private Rectangle bar;
	IAsyncCallback[] callbacks;
	private Progress progress;

	public AsyncTaskLoader(MainActivity activity) {
		this.activity = activity;
		progress = new Progress(this);
	}

	@Override
	protected Boolean doInBackground(IAsyncCallback... params) {
		callbacks = params;

		for (IAsyncCallback callback : params)
			callback.workToDo();

		return true;
	}

	/**
	 * Uses the callbacks array stored by doInBackground, so it relies on that having run first.
	 */
	@Override
	protected void onPostExecute(Boolean result) {

		activity.getLoadingScene().updateBarWidth(0);
		for (IAsyncCallback callback : callbacks)
			callback.onComplete();
	}

	@Override
	protected void onProgressUpdate(final Integer... values) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.getLoadingScene().updateBarWidth(values[0]);
			}
		});
	}

	public void addProgressBar() {
		bar = new Rectangle(100, 100, 400, 30);
		bar.setColor(1.0f, 1.0f, 0.0f);
		bar.setAlpha(0.8f);
		bar.setWidth(0);
		activity.getLoadingScene().attachChild(bar);
	}

	public class Progress {
		private AsyncTaskLoader task;

		public Progress(AsyncTaskLoader task) {
			this.task = task;
		}

		/**
		 * percent is a fraction of the full width: with a bar width of 400, publish(0.25f) sends
		 * 100.
		 */
		public void publish(float percent) {
			task.publishProgress((int) ((activity.getLoadingScene().getBarWidth()) * percent));
		}
	}

	public Progress getProgress() {
		return progress;
	}

}
