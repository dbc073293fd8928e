package unnamed;

import android.os.AsyncTask;

/**
 * The background task the screens use to copy or save a video off the main thread: doInBackground
 * runs on a worker, onPreExecute and onPostExecute on the main thread.
 */
public abstract class LoadVideoPathTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
