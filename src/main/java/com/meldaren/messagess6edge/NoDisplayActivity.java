/*
 * Screenless activity that starts speech recognition as soon as it is created and ends after a
 * single outcome. The recognizer is created lazily by startRecord. Its listener passes the first
 * recognized phrase, or a mapped error text, to Controller as the message to send, asks Controller
 * to show the confirm-send panel and then finishes the activity. There are two other ways to
 * finish: the Observer update path stores a string it receives, and the dialog-based recognizer
 * path reports back through onActivityResult. onDestroy releases the recognizer and the speech
 * service.
 */
package com.meldaren.messagess6edge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.widget.Toast;

import com.meldaren.messagess6edge.control.Controller;
import com.meldaren.messagess6edge.control.SpeakController;
import com.meldaren.messagess6edge.edge.Constants;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class NoDisplayActivity extends Activity implements Observer {

	private final static String TAG = "WakeLookActivity";
	private Context mContext;
	
	
	private SpeechRecognizer mSpeechRecognizer;
	private Intent mSpeechRecognizerIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("zorro", "zorro code number onCreate");
		super.onCreate(savedInstanceState);
		mContext = this;
		Log.e("Hazard", "Hazard NoDisplayActivity started");
		// Listening starts straight from onCreate without a layout, so the listener callbacks are
		// the only visible effect.
		startRecord();
	}
	
	/**
	 * Builds a free-form recognition intent tagged with this app's package and attaches the
	 * listener. Both the recognizer and the intent are reused on later startRecord calls.
	 */
	private void initData(Context context){
			
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,context.getPackageName());
          
            SpeechRecognitionListener listener = new SpeechRecognitionListener();
            mSpeechRecognizer.setRecognitionListener(listener);
    }
    
    
	public void startRecord(){
		// Creates the recognizer only on the first call, so restarting listening does not make a
		// second instance.
		if(mSpeechRecognizer == null){
			initData(mContext);
		}
		
		mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
	}
	
    @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Hazard","Hazard speak onActivityResult");
        // Only request code 101, which is used by promptSpeechInput, is inspected, and only to log
        // the top result. The activity finishes whatever the result is.
        switch (requestCode) {
        case 101: {
                if (resultCode == RESULT_OK && null != data) {
 
                        ArrayList<String> result = data
                                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        Log.e("Hazard","Hazard speak onActivityResult: "+result.get(0));
                }
                break;
        }
 
        }
        finish();
}
    /**
     * Showing google speech input dialog
     * */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getApplicationContext().getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        // Asks the system dialog for one result, so the first entry read in onActivityResult is
        // the only one.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                "Say messages");
        Log.e("Hazard","Hazard speak promptSpeechInput");
        try {
            startActivityForResult(intent, 101);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    "Sorry! Your device doesn't support speech input",
                    Toast.LENGTH_SHORT).show();
        }
    }
    
	@Override
	protected void onDestroy() {
		// Cancel, stop and destroy release the recognizer before the shared SpeakController
		// service is torn down.
		if (mSpeechRecognizer != null) {
			mSpeechRecognizer.cancel();
			mSpeechRecognizer.stopListening();
			mSpeechRecognizer.destroy();
			Log.e("Hazard","Hazard record mSpeechRecognizer destroy");
		}
		SpeakController.getInstance(this).destroyService();
		super.onDestroy();
	}
	
	@Override
	public void update(Observable observable, Object data) {
		String text = "ERROR";
		// A non-string or null notification leaves the text as "ERROR", which is only logged;
		// nothing is stored in that case.
		if(data!=null && data instanceof String){
			text = (String) data;
			Controller.getInstance(this).setTemplateMessagesSending(text);
			
		}
		Log.e("Hazard","Hazard update: "+text);
		finish();
	}
	
	protected class SpeechRecognitionListener implements RecognitionListener 
	{
		@Override
		public void onBeginningOfSpeech()
		{
			Log.e("Hazard","Hazard record onBeginningOfSpeech");
		}
		 
		@Override
		public void onBufferReceived(byte[] buffer) {

			
		}

		@Override
		public void onEndOfSpeech()
		{
			Log.e("Hazard","Hazard record onEndOfSpeech");
		}

		@Override
		public void onError(int error)
		{
			if(error==SpeechRecognizer.ERROR_NO_MATCH){
				Log.e("Hazard","Hazard record didn't recognize anything");
				startRecord();
			}
			else{
				Log.e("Hazard","Hazard record FAILED "+error);
			}
			mSpeechRecognizer.stopListening();
			
			// The error code is used as an index into Constants.STRING_ERROR_RECORDER. Codes at or
			// above the array length skip storing and showing a message, and the activity still
			// finishes.
			if(error<Constants.STRING_ERROR_RECORDER.length){
				Controller.getInstance(NoDisplayActivity.this).setTemplateMessagesSending(Constants.STRING_ERROR_RECORDER[error]);
	            Controller.getInstance(getApplicationContext()).showConfirmSendPanel(getApplicationContext(),Constants.STRING_ERROR_RECORDER[error]);
			}
			finish();
				
			
		}

		@Override
		public void onEvent(int eventType, Bundle params) 
		{
		}

		@Override
		public void onPartialResults(Bundle partialResults) 
		{
		}

		@Override
		public void onReadyForSpeech(Bundle params)
		{
			Log.e("Hazard","Hazard record onReadyForSpeech");
		}

		@Override
		public void onResults(Bundle results)
		{
			// Only the first match is used; it is stored as the message to send and shown in the
			// confirm panel before the activity finishes.
			ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
			Log.e("Hazard","Hazard record onResults speak: "+matches.get(0));
			Controller.getInstance(NoDisplayActivity.this).setTemplateMessagesSending(matches.get(0));
            Controller.getInstance(getApplicationContext()).showConfirmSendPanel(getApplicationContext(),matches.get(0));

			finish();
		}

		@Override
		public void onRmsChanged(float rmsdB) 
		{
		}
	}
}
