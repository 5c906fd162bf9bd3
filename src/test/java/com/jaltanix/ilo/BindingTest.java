/*
 * Inflates the generated data-binding classes and checks what the bound item layouts show for
 * sessions, attendees and speakers, in English and in Arabic. inflater wraps the current context
 * in the app theme, and arabic replaces that context with an Arabic one. A binding must therefore
 * be inflated again after the switch to pick up Arabic resources. Each check sets a model on a
 * binding and calls executePendingBindings, so the views are written before they are read.
 */
package com.jaltanix.ilo;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.jaltanix.ilo.databinding.AgendaItemBinding;
import com.jaltanix.ilo.databinding.AttendeesItemBinding;
import com.jaltanix.ilo.databinding.SpeakerItemBinding;
import com.jaltanix.ilo.helpers.LocaleHelper;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.model.agenda.Speaker;
import com.jaltanix.ilo.model.register.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindingTest extends TestSupport {

    /**
     * Not final, because arabic swaps it and every later inflater call uses the new locale.
     */
    private Context context = RuntimeEnvironment.getApplication();

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme));
    }

    private void arabic() {
        context = LocaleHelper.setLocale(context, "ar");
    }

    private static Speaker speaker(String name, String photo) {
        Speaker speaker = new Speaker();
        speaker.setSpeakerName(name);
        speaker.setSpeakerPhoto(photo);
        return speaker;
    }

    @Test
    public void everyLayoutInflatesWithAllViews() throws Exception {
        // Each name gets the Binding suffix and the databinding package, so AgendaItem loads
        // com.jaltanix.ilo.databinding.AgendaItemBinding.
        for (String name : ("AboutFragment AgendaFragment AgendaItem AttendeesFragment AttendeesItem CourseItem"
                + " CoursesFragment HomeFragment LoginFragment NotificationsFragment NotificationsItem RegisterFragment"
                + " ResourceTypeFragment ResourcesFragment ResourcesItem SessionDetailsFragment SpeakerItem ToolbarLayout")
                .split(" ")) {
            Class<?> type = Class.forName("com.jaltanix.ilo.databinding." + name + "Binding");
            // inflate is static, hence the null receiver.
            ViewDataBinding binding = (ViewDataBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater());
            // The concrete object must be the generated Impl subclass, for example
            // AgendaItemBindingImpl.
            assertEquals(type.getName() + "Impl", binding.getClass().getName());
            assertNotNull(binding.getRoot());
            for (Field field : type.getFields()) {
                // Only fields declared on the binding class itself, the view references, are
                // checked; inherited public fields are skipped. The failure message names the
                // layout and the field that came back null.
                if (field.getDeclaringClass() == type) assertNotNull(name + "." + field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void agendaItemShowsTitleTimesAndMainSpeakerInLanguage() {
        Session session = new Session();
        session.setTitle("Opening");
        session.setTitleAr("الافتتاح");
        session.setFromTime("2019-10-13 09:00:00");
        session.setToTime("2019-10-13 14:30:00");
        // Two speakers are given, and only the first is expected in the main-speaker view.
        session.setSpeakers(Arrays.asList(speaker("Sara Haddad", null), speaker("Omar Khalil", null)));
        AgendaItemBinding item = AgendaItemBinding.inflate(inflater());
        item.setSession(session);
        item.executePendingBindings();
        // Times are reformatted to twelve-hour form: 09:00:00 gives 09:00 AM and 14:30:00 gives
        // 02:30 PM.
        assertEquals("Opening 09:00 AM 02:30 PM Sara Haddad", texts(item));

        arabic();
        // With no speakers, the main-speaker view falls back to a fixed Arabic placeholder.
        session.setSpeakers(null);
        item = AgendaItemBinding.inflate(inflater());
        item.setSession(session);
        item.executePendingBindings();
        assertEquals("الافتتاح", item.courseTitle.getText().toString());
        assertEquals("غير معروف", item.tvMainSpeaker.getText().toString());
        String times = item.tvFromTime.getText() + " " + item.tvToTime.getText();
        // Expects the same morning-then-afternoon order, written with the Arabic locale's
        // day-period markers.
        assertTrue(times, times.matches(".*ص .*م"));
    }

    private static String texts(AgendaItemBinding item) {
        return item.courseTitle.getText() + " " + item.tvFromTime.getText() + " " + item.tvToTime.getText()
                + " " + item.tvMainSpeaker.getText();
    }

    @Test
    public void attendeeShowsNameEmailAndTypeLabel() {
        User user = new User();
        user.setName("Mona Adel");
        user.setEmail("mona@example.com");
        user.setType("2");
        AttendeesItemBinding item = AttendeesItemBinding.inflate(inflater());
        item.setAttendees(user);
        item.executePendingBindings();
        assertEquals("Mona Adel", item.tvAttendeesName.getText().toString());
        assertEquals("mona@example.com", item.tvAttendeesEmail.getText().toString());
        // Type "2" maps to the Speaker label.
        assertEquals("Speaker", item.tvAttendeesType.getText().toString());

        arabic();
        user.setType("1");
        item = AttendeesItemBinding.inflate(inflater());
        item.setAttendees(user);
        item.executePendingBindings();
        assertEquals("مشارك", item.tvAttendeesType.getText().toString());
        // A participant type, once set, replaces the label derived from type. The same binding is
        // rebound to show the change.
        user.setParticipantType("Government");
        item.setAttendees(user);
        item.executePendingBindings();
        assertEquals("Government", item.tvAttendeesType.getText().toString());
    }

    @Test
    public void speakerShowsNameAndPhotoOrErrorDrawable() {
        // Covers three cases: a drawable packaged in the app, a stub-server URL expected to fail,
        // and no photo at all.
        SpeakerItemBinding photo = bindSpeaker("android.resource://com.jaltanix.ilo/" + R.drawable.notifications);
        SpeakerItemBinding missing = bindSpeaker("http://localhost:" + server.port() + "/photos/1.png");
        SpeakerItemBinding none = bindSpeaker(null);
        assertEquals("Sara Haddad", photo.tvSpeakerName.getText().toString());
        int error = width(inflater().getContext().getDrawable(R.drawable.ic_person));
        // The error drawable's bitmap is 96 pixels wide, which tells it apart from the 48-pixel
        // packaged image.
        assertEquals(96, error);
        // A null photo shows the error drawable at once, with no wait.
        assertEquals(error, width(none.ivSpeakerPhoto.getDrawable()));
        // Picasso batches its results with a delay on the paused clock.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return width(photo.ivSpeakerPhoto.getDrawable()) == 48 && width(missing.ivSpeakerPhoto.getDrawable()) == error;
        });
    }

    private SpeakerItemBinding bindSpeaker(String photo) {
        SpeakerItemBinding item = SpeakerItemBinding.inflate(inflater());
        item.setSpeaker(speaker("Sara Haddad", photo));
        item.executePendingBindings();
        return item;
    }

    /**
     * Returns -1 for any drawable that is not a BitmapDrawable, so the wait keeps polling until
     * both views hold bitmaps of the expected widths.
     */
    private static int width(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }
}
