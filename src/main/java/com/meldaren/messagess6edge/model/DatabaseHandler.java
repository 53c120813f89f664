/*
 * Stores dictionary words in one SQLite table through SQLiteOpenHelper and offers prefix search,
 * an alphabetical listing, the most-counted word for a prefix and a per-word counter on top of it.
 * Each data method opens the database, runs one statement or query and closes it again, so callers
 * need no open or close sequence. Failures are mostly logged and reported as false or null. Rows
 * become Word objects by column position 0 to 6, in the order onCreate declares the columns.
 */
package com.meldaren.messagess6edge.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade drop and recreate the table, which discards every stored word.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "DBDictT9";

    private static final String TABLE_WORD 			= "table_word";
    /**
     * Cursor reads below use fixed positions that follow the column order in onCreate, so
     * inserting a column changes every index.
     */
    private static final String WORD_ID 			= "word_id";
    private static final String WORD_WORD 			= "word_word";
    private static final String WORD_TYPE 			= "word_type";
    private static final String WORD_PHONETIC 		= "word_phonetic";
    private static final String WORD_DEFINITION 	= "word_definition";
    private static final String WORD_COUNT 			= "word_count";
    private static final String WORD_EXTRA_DATA 	= "word_extra_data";
    private final Context mContext;
    private final String TAG = "DatabaseHandler";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
    	// AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
    	String CREATE_WORD_TABLE = "CREATE TABLE " + TABLE_WORD + "("
                + WORD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + WORD_WORD + " TEXT,"
                + WORD_TYPE + " TEXT,"
                + WORD_PHONETIC + " TEXT,"
                + WORD_DEFINITION + " TEXT,"
                + WORD_COUNT + " INTEGER,"
                + WORD_EXTRA_DATA + " TEXT" + ")";
        Log.d("sql", CREATE_WORD_TABLE);
        db.execSQL(CREATE_WORD_TABLE);

        Log.i("RESULT", "CREATE_LOCATION_TABLE");
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("drop table if exists " + TABLE_WORD);
        // Create tables again
        onCreate(db);
    }

	/**
	 * Returns the current time as milliseconds since the epoch, written as a decimal string.
	 */
	public String getDateString() {
		return Long.toString(new Date().getTime());
	}

    // Add word in word table
  	public boolean addWord(Word word) {
		boolean result = false;
	    SQLiteDatabase mdb;
	    try {
	    	mdb = this.getWritableDatabase();
	    }
	    catch (Exception e) {
	        Log.d(TAG, "Heron addWord error 1: " + e.toString());
	        return result;
	    }
	    if (mdb == null) {
	        Log.d(TAG, "Heron addWord error 2: ");
	    }
	    else {
	        ContentValues mValue = new ContentValues();
	        // The word is lowercased on insert, so increaseCountWord must be given lowercase text
	        // to match it; updateWord stores the word exactly as given.
	        mValue.put(WORD_WORD, word.getWord().toLowerCase());
	        mValue.put(WORD_TYPE, word.getType());
	        mValue.put(WORD_PHONETIC, word.getPhonetic());
	        mValue.put(WORD_DEFINITION, word.getDefinition());
	        mValue.put(WORD_COUNT, word.getCount());
	        mValue.put(WORD_EXTRA_DATA, word.getExtraData());
	        try {
	        	long id = mdb.insert(TABLE_WORD, null, mValue);
	        	// SQLiteDatabase.insert returns -1 when the row is not written; the connection is
	        	// closed and false is returned.
	        	if (id == -1) {
	        		try {
	        			mdb.close();
					} catch (Exception e) {
					}
	        		return result;
	        		
	        	}
	        	// Writes the generated row id back into the Word, which updateWord and deleteWord
	        	// later use to find the row.
	        	word.setId((int)id);
	        } catch (Exception e) {
	            Log.d(TAG, "Heron addWord error 3: " + e.toString());
	        }
	        try {
	        	mdb.close();
			} catch (Exception e2) {
				Log.d(TAG, "Heron addWord error 4: " + e2.toString());
			}
	        result = true;
	    }

	    return result;
	}
    
    // Update existing word
  	public boolean updateWord(Word word) {
        boolean result = false;
        SQLiteDatabase mdb;
        try {
            mdb = this.getWritableDatabase();
        } catch (Exception e) {
            Log.d(TAG, "Heron updateDayRoutine error 1: " + e.toString());
            return result;
        }

        if (mdb == null) {
            Log.d(TAG, "Heron updateDayRoutine error 2: ");
        } else {
        	ContentValues mValue = new ContentValues();
	        mValue.put(WORD_WORD, word.getWord());
	        mValue.put(WORD_TYPE, word.getType());
	        mValue.put(WORD_PHONETIC, word.getPhonetic());
	        mValue.put(WORD_DEFINITION, word.getDefinition());
	        mValue.put(WORD_COUNT, word.getCount());
	        mValue.put(WORD_EXTRA_DATA, word.getExtraData());
	        
            try {
            	// Targets the row whose id equals word.getId(); the number of changed rows is not
            	// checked, so the result is true whenever no exception occurs.
            	mdb.update(TABLE_WORD, mValue, WORD_ID + " = ?", new String[]{String.valueOf(word.getId())});
            	 mdb.close();
            	 result = true;
            } catch (Exception e) {
            	Log.d(TAG, "Heron updateDayRoutine error 3: " + e.toString());
            }
        }
        return result;
    }
  	
  	// Increase the word's count
  	public boolean increaseCountWord(String word) {
        boolean result = false;
        Log.d("Quill", "Quill Increase: " + word);
        SQLiteDatabase mdb;
        try {
            mdb = this.getWritableDatabase();
        } catch (Exception e) {
            Log.d(TAG, "Heron updateDayRoutine error 1: " + e.toString());
            return result;
        }

        if (mdb == null) {
            Log.d(TAG, "Heron updateDayRoutine error 2: ");
        } else {
        	// Doing the increment inside SQL avoids reading the count first; the word is bound as
        	// a parameter and matched exactly, so a stored "hello" with count 2 becomes 3, and a
        	// word with no row changes nothing yet still returns true.
        	String sql = "UPDATE " + TABLE_WORD + " SET " + WORD_COUNT + " = " + WORD_COUNT + " + 1 WHERE " + WORD_WORD + " = ?";
	        
            try {
	            mdb.execSQL(sql, new Object[]{word});
            	 mdb.close();
            	 result = true;
            } catch (Exception e) {
            	Log.d(TAG, "Heron updateDayRoutine error 3: " + e.toString());
            }
            
        }
        return result;
    }

    // Search words starting with the given prefix
	public ArrayList<Word> searchWords(String word) {
		Log.d(TAG, "Heron searchWord");
		SQLiteDatabase mdb;
		try {
			mdb = this.getReadableDatabase();
		} catch (Exception e1) {
			Log.e(TAG, "Heron getAllDayRoutine() - the database cannot be opened");
			// Returns null when the database cannot be opened but an empty list when nothing
			// matches, so callers must handle both cases.
			return null;
		}
		if (mdb == null) {
			Log.e(TAG, "Heron getAllDayRoutine() - error 1");
			return null;
		}
		String sql = "Select * from " + TABLE_WORD + " WHERE "+ WORD_WORD + " LIKE ? ORDER BY " + WORD_WORD + " ASC";
		Log.d(TAG, "Heron searchWord sql = " + sql);
		ArrayList<Word> wordList = new ArrayList<Word>();
		// Declared outside the try so the finally block can close the cursor if reading fails
		// partway.
		Cursor c = null;
		try {
			// The appended "%" makes this a prefix match: "he" finds "hello" and "help". SQLite's
			// LIKE ignores ASCII case by default, and a "%" or "_" inside the input also acts as a
			// wildcard.
			c = mdb.rawQuery(sql, new String[]{word + "%"});
			if (c != null && c.moveToFirst()) {
				Log.e(TAG, "Heron all account = " + c.getCount());
				do {
					Word newWord = new Word();
					
					// Positions 0 to 6 are id, word, type, phonetic, definition, count and extra
					// data, matching the table definition.
					int id = c.getInt(0);
					String wordWord = c.getString(1);
					String wordType = c.getString(2);
					String wordPhonetic = c.getString(3);
					String wordDefinition = c.getString(4);
					int wordCount = c.getInt(5);
					String wordExtraData = c.getString(6);
					
					newWord.setId(id);
					newWord.setWord(wordWord);
					newWord.setType(wordType);
					newWord.setPhonetic(wordPhonetic);
					newWord.setDefinition(wordDefinition);
					newWord.setCount(wordCount);
					newWord.setExtraData(wordExtraData);
					wordList.add(newWord);
				} while (c.moveToNext());
			}
			if (c != null) {
				c.close();
				// Nulling the cursor after closing it lets the finally block skip a second close.
				c = null;
			}

			if (mdb != null) {
				mdb.close();
			}
		} catch (Exception e) {
		} finally {
			if (c != null) {
				c.close();
			}
			if (mdb != null) {
				mdb.close();
			}
		}
		Log.d(TAG, "Heron searchWord end");
		return wordList;
	}
	
	// Get all words ordered alphabetically
	public ArrayList<Word> getAllWordByOrder() {
		Log.d(TAG, "Heron getAllWordByOrder");
		SQLiteDatabase mdb;
		try {
			mdb = this.getReadableDatabase();
		} catch (Exception e1) {
			Log.e(TAG, "Heron getAllDayRoutine() - the database cannot be opened");
			return null;
		}
		if (mdb == null) {
			Log.e(TAG, "Heron getAllDayRoutine() - error 1");
			return null;
		}
		String sql = "Select * from " + TABLE_WORD + " ORDER BY " + WORD_WORD + " ASC";
		Log.d(TAG, "Heron searchWord sql = " + sql);
		ArrayList<Word> wordList = new ArrayList<Word>();
		Cursor c = null;
		try {
			// No WHERE or LIMIT, so every row in the table is loaded into memory.
			c = mdb.rawQuery(sql, null);
			if (c != null && c.moveToFirst()) {
				Log.e(TAG, "Heron all account = " + c.getCount());
				
				do {
					Word newWord = new Word();
					
					int id = c.getInt(0);
					String wordWord = c.getString(1);
					String wordType = c.getString(2);
					String wordPhonetic = c.getString(3);
					String wordDefinition = c.getString(4);
					int wordCount = c.getInt(5);
					String wordExtraData = c.getString(6);
					
					newWord.setId(id);
					newWord.setWord(wordWord);
					newWord.setType(wordType);
					newWord.setPhonetic(wordPhonetic);
					newWord.setDefinition(wordDefinition);
					newWord.setCount(wordCount);
					newWord.setExtraData(wordExtraData);
					wordList.add(newWord);
				} while (c.moveToNext());
			}
			if (c != null) {
				c.close();
				c = null;
			}

			if (mdb != null) {
				mdb.close();
			}
		} catch (Exception e) {
		} finally {
			if (c != null) {
				c.close();
			}
			if (mdb != null) {
				mdb.close();
			}
		}
		Log.d(TAG, "Heron searchWord end");
		
		return wordList;
	}
	
	// Find the word with the highest count starting with the given prefix
	public Word searchFirstWord(String word) {
		Log.d(TAG, "Heron searchWord");
		SQLiteDatabase mdb;
		Word newWord = null;
		try {
			mdb = this.getReadableDatabase();
		} catch (Exception e1) {
			Log.e(TAG, "Heron getAllDayRoutine() - the database cannot be opened");
			return newWord;
		}
		// A null database returns null without running the query.
		if (mdb == null) {
			Log.e(TAG, "Heron getAllDayRoutine() - error 1");
		}
		else {
			// The select puts MAX(count) first, so the word is read from index 1. An aggregate
			// without GROUP BY still returns one row when nothing matches, so the returned Word
			// can carry a null word.
			String sql = "Select MAX(" + WORD_COUNT + "), " + WORD_WORD + " from " + TABLE_WORD + " WHERE "+ WORD_WORD + " LIKE ? ORDER BY " + WORD_WORD + " ASC LIMIT 1";
			Log.d(TAG, "Heron searchWord sql = " + sql);
			
			Cursor c = null;
			
			try {
				c = mdb.rawQuery(sql, new String[]{word + "%"});
				if (c != null && c.moveToFirst()) {
					Log.e(TAG, "Heron all account = " + c.getCount());
					
					newWord = new Word();
					String wordWord = c.getString(1);
					// Only the word is filled in; id, count and the other fields keep Word's
					// defaults.
					newWord.setWord(wordWord);
				}
				if (c != null) {
					c.close();
					c = null;
				}
	
				if (mdb != null) {
					mdb.close();
				}
			} catch (Exception e) {
				// Any query failure returns null rather than a partly filled Word.
				newWord = null;
			} finally {
				if (c != null) {
					c.close();
				}
				if (mdb != null) {
					mdb.close();
				}
			}
			Log.d(TAG, "Heron searchWord end");
			Log.d(TAG, "Quill search first: " + (newWord == null ? null : newWord.getWord()));
		}
		return newWord;
	}
    
    public boolean hasDictionaryData() {
        boolean result = false;

        SQLiteDatabase mdb;
        try {
            mdb = this.getReadableDatabase();
        } catch (Exception e) {
            Log.e(TAG, "Heron hasDictionaryData() - the database cannot be opened");
            return result;
        }
        if (mdb == null) {
            Log.e(TAG, "Heron hasDictionaryData() - error 1");
        }
        else {
        	// Starts true and turns false only when the query yields zero rows or throws.
        	result = true;
            String sql = "Select * from " + TABLE_WORD;

            Cursor c = null;
            try {
                c = mdb.rawQuery(sql, null);
                if (c.getCount() <= 0) {
                    result = false;
                }
                if (c != null) {
                    c.close();
                    c = null;
                }

                if (mdb != null) {
                    mdb.close();
                }
            } catch (Exception e) {
                // Returning from the catch still runs the finally block, which closes the cursor
                // and the database.
                return false;
            }
            finally {
                if (c != null) {
                    c.close();
                }
                if (mdb != null) {
                    mdb.close();
                }
            }
        }

        return result;
    }
    
    // Delete a word
	public boolean deleteWord(Word word) {
		boolean result = false;
	    SQLiteDatabase mdb;
	    try {
	        mdb = this.getReadableDatabase();
	        if (mdb == null)
	            return result;
	    } catch (Exception e) {
	        Log.d(TAG, "Heron deleteDayRoutine() - the database cannot be opened");
	        return result;
	    }
	    // This call sits outside any try, so a delete failure propagates to the caller. The count
	    // of deleted rows is ignored, so the method returns true even when no row had this id.
	    mdb.delete(TABLE_WORD, WORD_ID + " = ?", new String[]{String.valueOf(word.getId())});
	    mdb.close();

	    return true;
	}
}
