/*
 * Offers text-to-speech helpers through one shared instance. One helper queues text for speaking
 * with the call that suits the API level. The other fetches a formatted string resource in the
 * language of the engine's current voice, so spoken prompts match that voice.
 */
package app.vario;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechHelper {

    public static final SpeechHelper instance = new SpeechHelper();

    public static final void speak(TextToSpeech tts, String text, int queueMode) {
        Intrinsics.checkNotNullParameter(tts, "tts");
        Intrinsics.checkNotNullParameter(text, "text");
        instance.speakUtterance(tts, text, queueMode);
    }


    public final void speakUtterance(TextToSpeech tts, String text, int queueMode) {
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 the utterance id is this object's hash code; speak always goes through
            // the shared instance, so its utterances all carry the same id.
            tts.speak(text, queueMode, null, "" + hashCode());
        } else {
            HashMap<String, String> params = new HashMap<>();
            // Older APIs take the id in the params map under the "utteranceId" key, here always
            // "MessageId".
            params.put("utteranceId", "MessageId");
            tts.speak(text, queueMode, params);
        }

    }


    // Resolves a string resource in the language of the current text-to-speech voice
    public final String getLocalizedString(Context context, TextToSpeech tts, int resId, Object... args) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tts, "tts");
        Intrinsics.checkNotNullParameter(args, "args");
        // The engine is first set to the device's default locale, so the locale read back below is
        // whatever the engine settled on for that request.
        tts.setLanguage(Locale.getDefault());

        Locale vocin;
        try {
            if (Build.VERSION.SDK_INT < 21) {
                vocin = tts.getLanguage();
            } else {
                Voice voice = tts.getVoice();
                Intrinsics.checkNotNullExpressionValue(voice, "tts.voice");
                vocin = voice.getLocale();
            }

            Intrinsics.checkNotNullExpressionValue(vocin, "if (Build.VERSION.SDK_IN…oice.locale\n            }");
        } catch (Exception e) {
            // A null voice makes the not-null check throw, so any failure while reading the locale
            // falls back to US English.
            vocin = Locale.US;
            Intrinsics.checkNotNullExpressionValue(vocin, "Locale.US");
        }

        String result;
        if (Build.VERSION.SDK_INT >= 17) {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            Configuration configuration = resources.getConfiguration();
            // From API 17 a copied configuration is used to build a separate context, so the app's
            // shared Resources keep their locale.
            Configuration conf = new Configuration(configuration);
            conf.setLocale(vocin);
            Context localizedContext = context.createConfigurationContext(conf);
            result = localizedContext.getString(resId, java.util.Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(result, "context.createConfigurat\u2026String(resourceId, *args)");
        } else {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Configuration configuration = resources.getConfiguration();
            Locale preferedLocale = configuration.locale;
            // Before API 17 there is no configuration context, so the shared Resources switch to
            // the voice locale only for this lookup and are then switched back.
            configuration.locale = vocin;
            resources.updateConfiguration(configuration, null);
            result = resources.getString(resId, java.util.Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(result, "resources.getString(resourceId, *args)");
            configuration.locale = preferedLocale;
            resources.updateConfiguration(configuration, null);
        }

        return result;
    }

}
