/*
 * Loads word and definition pairs from a bundled raw text resource into an in-memory list through
 * a lazily created singleton, loading at most once per instance. ensureLoaded starts a background
 * thread that runs loadWords. When parsing finishes, the registered DictionaryListener receives
 * the list on that thread, and only then is mLoaded set. A listener set after loading finishes
 * gets no notification.
 */
package com.meldaren.messagess6edge.model;

import android.content.res.Resources;
import android.os.Looper;
import android.util.Log;

import com.meldaren.messagess6edge.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Dictionary {

    /**
     * Created on the first load and cleared before parsing; the listener receives this same list
     * object, not a copy.
     */
    private ArrayList<Word> mWordList;
    /**
     * Becomes true only after the whole file is parsed and the listener has been called.
     */
    private boolean mLoaded = false;
    private DictionaryListener mDictionaryListener;

    private static Dictionary mDictionaryInstance;

    /**
     * Created on the first call and reused by every later call.
     */
    public static Dictionary getInstance() {
        if (mDictionaryInstance == null) {
            mDictionaryInstance = new Dictionary();
        }
        return mDictionaryInstance;
    }

    private Dictionary() {

    }

    /**
     * Returns at once while loading runs elsewhere; a second call before mLoaded is set starts
     * another thread, which waits for the lock in loadWords, finds mLoaded true and does nothing.
     */
    public synchronized void ensureLoaded(final Resources resources) {
        if (!mLoaded) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The loader thread has a Looper while loading; it is quit safely before
                        // Looper.loop(), so the thread ends once loading and its messages are done.
                        Looper.prepare();
                        loadWords(resources);
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                    } catch (IOException e) {
                        // The exception is thrown on the loader thread, not to the caller of
                        // ensureLoaded, and mLoaded stays false, so a later call tries the load
                        // again.
                        throw new RuntimeException(e);
                    }
                }
            }).start();
        }
    }

    private synchronized void loadWords(Resources resources) throws IOException {
        if (!mLoaded) {
            Log.d("Quill", "Quill start loading..");
            long start = System.currentTimeMillis();
            InputStream inputStream = resources.openRawResource(R.raw.definitions);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            if (mWordList == null) {
                mWordList = new ArrayList<Word>();
            }
            mWordList.clear();
            try {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Each line is "word - definition", split at the first " - ", so a hyphen
                    // inside the word or the definition stays; lines without " - " are skipped.
                    String strings[] = line.split(" - ", 2);
                    if (strings.length >= 2) {
                        // For example, "well-known - familiar - widely" gives the word
                        // "well-known" and the definition "familiar - widely", each trimmed of
                        // surrounding spaces.
                        addWord(strings[0].trim(), strings[1].trim());
                    }
                }
            } finally {
                // Closing in finally releases the resource stream even when readLine throws.
                reader.close();
            }
            if (mDictionaryListener != null) {
                // The callback runs on the loader thread, not on the thread that called
                // ensureLoaded.
                mDictionaryListener.onLoadDictionary(mWordList);
            }
            long end = System.currentTimeMillis();
            Log.d("dict", "Heron loading end");
            Log.d("Quill", "Quill end load: " + (end - start));
            mLoaded = true;
        }
    }

    /**
     * Only the word and definition are set; the id, count and other fields keep Word's defaults.
     */
    private void addWord(String word, String definition) {
        Word theWord = new Word();
        theWord.setWord(word);
        theWord.setDefinition(definition);
        mWordList.add(theWord);
    }

    /**
     * Replaces any earlier listener, and passing null stops the load notification.
     */
    public void setDictionaryListener(DictionaryListener listener) {
        this.mDictionaryListener = listener;
    }

    public interface DictionaryListener {
        public void onLoadDictionary(ArrayList<Word> wordList);
    }
}
