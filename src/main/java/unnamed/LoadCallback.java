/*
 * The three steps a LoadTask runs: before, in the background, and after.
 */
package unnamed;

public interface LoadCallback {
	void onPreExecute();

	void doInBackground();

	void onPostExecute();
}
