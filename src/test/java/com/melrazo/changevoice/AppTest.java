/*
 * Robolectric tests that drive the app as a user would. Each starts at SplashActivity, presses
 * views by their position in a screen's layout, and follows the started intents into the next
 * activity. The tests cover the menu links, a fragment's load on start, recording with a fake
 * microphone, saving under a typed name, and the gallery's listing, selection, sharing, default
 * sounds and delete. The microphone and gallery fields hold per-test state.
 */
package com.melrazo.changevoice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.*;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.*;
import android.widget.*;

import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.MoreExecutors;
import com.melrazo.changevoice.abtractclass.fragment.DBFragment;
import com.melrazo.changevoice.gcm.NotificationReceiver;
import com.onesignal.OneSignal;

import java.io.*;
import java.nio.*;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * This is the same folder SaveRecordingAction writes to, on Robolectric's external storage.
	 */
	final File dir = new File(Environment.getExternalStorageDirectory(), "funny_voice");

	/** Opens the activity from the intent that the one before started, as the app does. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Taking the intent consumes it, so each started activity can be followed once; building
		// from that intent passes its extras along.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static MainActivity main() {
		return next(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
	}

	static void click(Activity activity, int button) {
		// Button numbers are child indexes in the layout's root view. On the main screen 0
		// records, 1 opens the gallery and 2 opens the menu; on the record screen 2 starts and
		// stops; on the effect screen 0 saves.
		ViewGroup content = activity.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(button).performClick();
	}

	static void chooseInDialog(int entry) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
		ShadowLooper.idleMainLooper();
	}

	static void confirmDialog() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startOpensMainActivity() {
		main();
		assertTrue(OneSignal.handler instanceof NotificationReceiver);
	}

	@Test
	public void menuEntriesOpenTheirPages() {
		MainActivity main = main();
		String[] expected = { "mailto:contact%40mail.example", "Website https://site.example/",
				"Facebook https://social.example/page/",
				"https://play.google.com/store/apps/details?id=com.melrazo.changevoice",
				"https://play.google.com/store/apps/developer?id=SampleDeveloper" };
		for (int i = 0; i < expected.length; i++) {
			click(main, 2);
			chooseInDialog(i);
			// Peeking leaves the intent queued, so the browser entries can still be followed with
			// next.
			String actual = shadowOf(main).peekNextStartedActivity().getDataString();
			// Entries 1 and 2 open ShowUrlActivity, so the title and the page it loaded are
			// compared instead of a data URI.
			if (i == 1 || i == 2) {
				ShowUrlActivity browser = next(main, ShowUrlActivity.class);
				actual = browser.getTitle() + " " + shadowOf(browser.webView).getLastLoadedUrl();
			}
			assertEquals(expected[i], actual);
		}
	}

	/**
	 * Counts loadData calls; createView returns null, so no layout is needed.
	 */
	public static class CountingFragment extends DBFragment {
		int loads;

		@Override
		public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return null;
		}

		@Override
		public void loadData() {
			loads++;
		}
	}

	@Test
	public void fragmentLoadsOnlyOnFirstStart() {
		ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		CountingFragment fragment = new CountingFragment();
		Bundle arguments = new Bundle();
		arguments.putString("name_fragment", "list");
		arguments.putInt("id_fragment", 7);
		fragment.setArguments(arguments);
		FragmentManager manager = controller.get().getSupportFragmentManager();
		manager.beginTransaction().add(fragment, null).commit();
		manager.executePendingTransactions();
		// The arguments are read into fragmentName and fragmentId, and loadData has run once.
		assertEquals("list 7 1", fragment.fragmentName + " " + fragment.fragmentId + " " + fragment.loads);
		// A second start, after a stop, must not load again.
		controller.stop().start();
		assertEquals(1, fragment.loads);
	}

	/** Hands out counting bytes at the pace of 16-bit mono at 44100 Hz, and keeps them. */
	static class Microphone implements ShadowAudioRecord.AudioRecordSource {
		final ByteArrayOutputStream given = new ByteArrayOutputStream();

		@Override
		public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
			// 88200 bytes per second is 44100 samples of 2 bytes each, so a 3528-byte read sleeps
			// 40 ms.
			LockSupport.parkNanos(size * 1000000000L / 88200);
			for (int i = offset; i < offset + size; i++) {
				// Each byte is the count handed out so far, wrapping every 256, so a lost or
				// reordered byte shows up in the comparison.
				data[i] = (byte) given.size();
				given.write(data[i]);
			}
			return size;
		}
	}

	final Microphone microphone = new Microphone();

	RecordActivity record() {
		// Set before the record screen makes its AudioRecord, so the recording reads from this
		// source.
		ShadowAudioRecord.setSource(microphone);
		MainActivity main = main();
		click(main, 0);
		RecordActivity activity = next(main, RecordActivity.class);
		click(activity, 2);
		return activity;
	}

	EffectActivity recordAndStop() {
		RecordActivity activity = record();
		click(activity, 2);
		return next(activity, EffectActivity.class);
	}

	@Test
	public void recordingMakesWavAndOpensEffect() throws Exception {
		RecordActivity activity = record();
		// Real time lets the writer thread gather audio. The looper's clock is separate and only
		// drives the timer.
		Thread.sleep(300);
		// Three seconds of looper time run three timer ticks; a progress visibility of 0 is
		// View.VISIBLE.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals("00:03 0", activity.timerView.getText() + " " + activity.progressView.getVisibility());
		click(activity, 2);
		File file = new File(next(activity, EffectActivity.class).path);
		assertEquals(activity.getCacheDir(), file.getParentFile());
		byte[] wav = Files.readAllBytes(file.toPath());
		ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
		// The tags sit at offsets 0, 8 and 36: RIFF, WAVEfmt with its space, and data.
		assertEquals("RIFFWAVEfmt data", new String(wav, 0, 4) + new String(wav, 8, 8) + new String(wav, 36, 4));
		// Expected in order: a RIFF size of the length less 8, then channels, sample rate, bits
		// per sample, and a data size of the length less 44.
		assertEquals((wav.length - 8) + " 1 44100 16 " + (wav.length - 44), header.getInt(4) + " " + header.getShort(22)
				+ " " + header.getInt(24) + " " + header.getShort(34) + " " + header.getInt(40));
		// The data after the header must be exactly the bytes the microphone gave, in order.
		assertArrayEquals(microphone.given.toByteArray(), Arrays.copyOfRange(wav, 44, wav.length));
		assertEquals(View.GONE, activity.progressView.getVisibility());
	}

	@Test
	public void recordingStopsItselfAtOneMinute() {
		RecordActivity activity = record();
		// 61 s of looper time pass the minute, so the timer stops at 01:00 and the effect screen
		// opens without a press.
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		assertEquals("01:00", activity.timerView.getText().toString());
		next(activity, EffectActivity.class);
	}

	void save(EffectActivity effect, String name) {
		click(effect, 0);
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
		confirmDialog();
	}

	@Test
	public void saveCopiesUnderNameAndOpensGallery() throws Exception {
		EffectActivity effect = recordAndStop();
		save(effect, "my voice");
		// The saved copy gets the typed name plus .wav, and the same bytes as the cached
		// recording.
		assertArrayEquals(Files.readAllBytes(new File(effect.path).toPath()),
				Files.readAllBytes(new File(dir, "my voice.wav").toPath()));
		next(effect, GalleryActivity.class);
	}

	@Test
	public void invalidNameSavesNothingAndEmptyNameKeepsDefault() {
		EffectActivity effect = recordAndStop();
		// A ? is not allowed, so an error toast shows and not even the folder is made.
		save(effect, "a?b");
		assertEquals(effect.getString(R.string.info_your_name_error), ShadowToast.getTextOfLatestToast());
		assertFalse(dir.exists());
		// An empty name keeps the default timestamped name and saves under it.
		save(effect, "");
		assertTrue(effect.fileName.endsWith(".wav") && new File(dir, effect.fileName).isFile());
	}

	// The gallery, on an older and a newer recording and a file that is not one.

	final File older = new File(dir, "old.wav");
	/**
	 * For display the trailing .mp3 is taken off, while the mp3 inside the name stays.
	 */
	final File newer = new File(dir, "a_mp3x.mp3");
	GalleryActivity gallery;

	void openGallery() throws Exception {
		// Runs the gallery's LoadTask at once on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
		dir.mkdirs();
		long time = 1000000;
		for (File file : new File[] { older, newer, new File(dir, "notes.txt") }) {
			Files.write(file.toPath(), file.getName().getBytes());
			// Times of 1001000, 1002000 and 1003000 ms make newer later than older; notes.txt is
			// the latest but is not listed.
			file.setLastModified(time += 1000);
		}
		reopenGallery();
	}

	void reopenGallery() {
		MainActivity main = main();
		click(main, 1);
		gallery = next(main, GalleryActivity.class);
		// Makes the ListView create its row views, so rows can be tapped by index.
		shadowOf(gallery.voiceList).populateItems();
	}

	void choose(int row, int entry) {
		gallery.voiceList.getChildAt(row).performClick();
		chooseInDialog(entry);
	}

	@Test
	public void listsAudioNewestFirstWithoutExtensionsOrShowsEmptyView() throws Exception {
		openGallery();
		// Expected: two audio files, newest first, names without extensions, and an empty view of
		// 8, which is View.GONE.
		assertEquals("2 a_mp3x old 8", gallery.adapter.getCount() + " " + gallery.items.get(0).getName() + " "
				+ gallery.items.get(1).getName() + " " + gallery.noResultView.getVisibility());
		older.delete();
		newer.delete();
		// With only notes.txt left, the gallery shows its empty view.
		reopenGallery();
		assertEquals(View.VISIBLE, gallery.noResultView.getVisibility());
	}

	@Test
	public void tappingRowsLeavesOnlyTheLastSelected() throws Exception {
		openGallery();
		gallery.voiceList.getChildAt(0).performClick();
		gallery.voiceList.getChildAt(1).performClick();
		shadowOf(gallery.voiceList).populateItems();
		assertFalse(gallery.items.get(0).isSelected() || gallery.voiceList.getChildAt(0).isActivated());
		assertTrue(gallery.items.get(1).isSelected() && gallery.voiceList.getChildAt(1).isActivated());
	}

	@Test
	public void shareSendsFile() throws Exception {
		openGallery();
		choose(0, 0);
		// The chooser wraps the send intent in EXTRA_INTENT; row 0 is the newer file.
		Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND + " audio/*", send.getAction() + " " + send.getType());
		assertEquals(Uri.fromFile(newer), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void ringtoneAndNotificationSoundAreTheFiles() throws Exception {
		openGallery();
		// Entry 1 on row 0 sets the ringtone, and entry 2 on row 1 sets the notification sound.
		choose(0, 1);
		choose(1, 2);
		assertSound(RingtoneManager.TYPE_RINGTONE, newer);
		assertSound(RingtoneManager.TYPE_NOTIFICATION, older);
	}

	void assertSound(int type, File file) throws IOException {
		Uri uri = RingtoneManager.getActualDefaultRingtoneUri(gallery, type);
		// The content at the system's default URI must be the file's exact bytes.
		assertArrayEquals(Files.readAllBytes(file.toPath()), ByteStreams.toByteArray(gallery.getContentResolver().openInputStream(uri)));
	}

	@Test
	public void deleteRemovesFileAndRow() throws Exception {
		openGallery();
		deleteFirstRow();
		assertEquals("1 8", gallery.voiceList.getChildCount() + " " + gallery.noResultView.getVisibility());
		deleteFirstRow();
		assertFalse(newer.exists() || older.exists());
		assertEquals(View.VISIBLE, gallery.noResultView.getVisibility());
	}

	/** Deletes the first row and waits for the list to refresh. */
	void deleteFirstRow() throws Exception {
		int rows = gallery.items.size();
		choose(0, 3);
		// Other threads can't post to the main queue while its lock is held. So through the
		// confirm and 500 ms after it the row count stays the same, and the refresh arrives later
		// as a message.
		synchronized (Looper.getMainLooper().getQueue()) {
			confirmDialog();
			Thread.sleep(500);
			assertEquals(rows, gallery.items.size());
		}
		// Polls up to 200 times 10 ms, about 2 s, until a message waits on the main looper, then
		// runs it.
		for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(10);
		}
		ShadowLooper.idleMainLooper();
		shadowOf(gallery.voiceList).populateItems();
	}
}
