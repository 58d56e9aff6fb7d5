/*
 * Gets and sets the activity's TextToSpeech instance. The getter may return null, but the setter
 * only accepts a non-null value.
 */
package org.obvavia.albatross.screens.flight.fly

import android.speech.tts.TextToSpeech

internal class TextToSpeechAccessor(private val activity:FlightActivity) {


    fun get():TextToSpeech?{
       return activity.textToSpeech
    }

    fun set(textToSpeech:TextToSpeech){
        activity.textToSpeech = textToSpeech
    }


}
