/*
 * Checks the word store and the definition loader against the app's bundled data under
 * Robolectric. The first test relies on the DBDictT9 database existing once Controller is created,
 * then exercises prefix search, ranking by use count and an add, update and delete round trip. The
 * second writes a word through DatabaseHandler before the Controller exists and expects that
 * database to be kept. The third registers a listener on the Dictionary singleton and waits on a
 * latch, since the list is handed over from another thread.
 */
package com.meldaren.messagess6edge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldaren.messagess6edge.control.Controller;
import com.meldaren.messagess6edge.model.DatabaseHandler;
import com.meldaren.messagess6edge.model.Dictionary;
import com.meldaren.messagess6edge.model.Word;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WordStoreAndDefinitionsTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = AppTestSupport.setUp();
	}

	/**
	 * Reduces words to their text so a whole result list can be compared as one string.
	 */
	private static List<String> words(List<Word> list) {
		List<String> names = new ArrayList<>();
		for (Word w : list) {
			names.add(w.getWord());
		}
		return names;
	}

	private static Word word(String text, int count) {
		Word w = new Word();
		w.setWord(text);
		w.setCount(count);
		return w;
	}

	@Test
	public void dictionaryIsCopiedOnFirstStartAndSearchedAddedUpdatedAndDeleted() {
		Controller words = Controller.getInstance(app);
		assertTrue(app.getDatabasePath("DBDictT9").exists());
		assertEquals("[good, great, hello, help, here, home, how]", words(words.getAllWordByOrder()).toString());
		assertEquals("[hello, help, here]", words(words.searchListWordT9("he")).toString());
		assertEquals("hello", words.searchWordT9("he"));
		// Before this loop "he" returns hello; after three increments help is returned, so
		// searchWordT9 ranks matches by count.
		for (int i = 0; i < 3; i++) {
			assertTrue(words.inCreaseWord("help"));
		}
		assertEquals("help", words.searchWordT9("he"));
		// No match gives the empty string, not null.
		assertEquals("", words.searchWordT9("zzq"));

		Word hero = word("Hero", 1);
		assertTrue(words.addWord(hero));
		// "Hero" is listed as hero, so the assertion also covers how added text is stored.
		assertEquals("[hello, help, here, hero]", words(words.searchListWordT9("he")).toString());
		hero.setWord("heron");
		assertTrue(words.updateWord(hero));
		// The same Word object, renamed, is updated, so the prefix "hero" now finds only heron.
		assertEquals("[heron]", words(words.searchListWordT9("hero")).toString());
		assertTrue(words.deleteWord(hero));
		assertEquals("[]", words(words.searchListWordT9("hero")).toString());
	}

	@Test
	public void anExistingDatabaseIsNotReplacedByTheAsset() {
		// Creating the database here, before Controller first runs, means only zebra is listed
		// afterwards.
		new DatabaseHandler(app).addWord(word("zebra", 1));
		assertEquals("[zebra]", words(Controller.getInstance(app).getAllWordByOrder()).toString());
	}

	@Test
	public void definitionsAreLoadedOnTheirOwnThreadSkippingLinesWithoutADash() throws Exception {
		CountDownLatch loaded = new CountDownLatch(1);
		List<Word> handed = new ArrayList<>();
		// The listener is set before ensureLoaded so that a callback arriving early is not missed.
		Dictionary.getInstance().setDictionaryListener(list -> {
			handed.addAll(list);
			loaded.countDown();
		});
		Dictionary.getInstance().ensureLoaded(app.getResources());
		// The timeout makes the test fail instead of hanging if the listener is never called.
		assertTrue(loaded.await(10, TimeUnit.SECONDS));
		assertEquals("[apple, brave, cloud, dream, x-ray]", words(handed).toString());
		// Index 1 is brave; its definition contains " - " itself and must come back whole.
		assertEquals("ready to face danger - even pain", handed.get(1).getDefinition());
	}
}
