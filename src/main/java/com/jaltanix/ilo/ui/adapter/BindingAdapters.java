/*
 * Static setters that layouts call through data-binding attributes, each turning raw model values
 * into what a view shows. The language-dependent ones ask LocaleHelper for the current code and
 * treat "ar" as the only non-default case. Missing values fall back to an error drawable, a string
 * resource or the unchanged input, so a recycled view does not keep stale content.
 */
package com.jaltanix.ilo.ui.adapter;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jaltanix.ilo.R;
import com.jaltanix.ilo.helpers.LocaleHelper;
import com.jaltanix.ilo.model.agenda.Speaker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BindingAdapters {

    @BindingAdapter(value = {"imageUrl", "error"})
    public static void loadImage(ImageView view, String imageUrl, Drawable error) {
        // The null or empty case shows the error drawable directly, since Picasso refuses an empty
        // path string.
        if (imageUrl == null || imageUrl.isEmpty())
            view.setImageDrawable(error);
        else
            Picasso.get().load(imageUrl).error(error).into(view);
    }


    @BindingAdapter(value = {"name_en", "name_ar"})
    public static void setLocalName(TextView view, String name_en, String name_ar) {
        if (LocaleHelper.getLanguage(view.getContext()).equals("ar"))
            view.setText(name_ar);
        else
            view.setText(name_en);
    }

    @BindingAdapter(value = {"main_speaker"})
    public static void setMainSpeaker(TextView view, List<Speaker> speakers) {
        if (speakers != null && speakers.size() >= 1) {
            view.setText(speakers.get(0).getSpeakerName());
        } else {
            view.setText(view.getResources().getString(R.string.unknown));
        }
    }

    @BindingAdapter({"participantType", "participantTypeName"})
    public static void setParticipantType(TextView view, String participantType, String participantTypeName) {
        // A supplied type name wins over the numeric code. For example, ("2", "Moderator") shows
        // Moderator, while ("2", null) shows the speaker string.
        if (participantTypeName != null && !participantTypeName.isEmpty())
            view.setText(participantTypeName);
        else {
            // Any code other than 1, 2 or 3 clears the text a recycled view still shows.
            if (participantType.equals("1"))
                view.setText(R.string.participant);
            else if (participantType.equals("2"))
                view.setText(R.string.speaker);
            else if (participantType.equals("3"))
                view.setText("Admin");
            else
                view.setText("");

        }

    }

    @BindingAdapter(value = {"date", "outFormat"})
    public static void setDate(TextView view, String inputDate, String outFormat) {
        // Input must follow this pattern and is read in the default time zone. For example, an
        // input ending in 14:30:00 with outFormat "HH:mm" shows 14:30.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        String sessionDate = inputDate;
        try {
            date = dateFormat.parse(inputDate);
            Locale currentLocale = new Locale(LocaleHelper.getLanguage(view.getContext()));
            SimpleDateFormat targetFormat = new SimpleDateFormat(outFormat, currentLocale);
            sessionDate = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        view.setText(sessionDate);
    }
}
