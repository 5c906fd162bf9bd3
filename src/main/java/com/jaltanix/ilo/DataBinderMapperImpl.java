/*
 * Maps layout resources and their root-view tags to the binding classes that wrap them, and maps
 * bindable property ids back to their names. A layout resource id is first turned into a local
 * number from 1 to 18 through INTERNAL_LAYOUT_ID_LOOKUP; that number picks a switch case, which
 * checks the root view's tag and constructs the matching binding. getLayoutId runs the reverse
 * path, from tag string to layout resource id, through InnerLayoutIdLookup, whose keys must equal
 * the tag strings tested in the switch. convertBrIdToString reads InnerBrLookup, which mirrors the
 * constants in BR. Every table is static and filled once in a static initializer, and the methods
 * here only read them.
 */
package com.jaltanix.ilo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltanix.ilo.databinding.AboutFragmentBindingImpl;
import com.jaltanix.ilo.databinding.AgendaFragmentBindingImpl;
import com.jaltanix.ilo.databinding.AgendaItemBindingImpl;
import com.jaltanix.ilo.databinding.AttendeesFragmentBindingImpl;
import com.jaltanix.ilo.databinding.AttendeesItemBindingImpl;
import com.jaltanix.ilo.databinding.CourseItemBindingImpl;
import com.jaltanix.ilo.databinding.CoursesFragmentBindingImpl;
import com.jaltanix.ilo.databinding.HomeFragmentBindingImpl;
import com.jaltanix.ilo.databinding.LoginFragmentBindingImpl;
import com.jaltanix.ilo.databinding.NotificationsFragmentBindingImpl;
import com.jaltanix.ilo.databinding.NotificationsItemBindingImpl;
import com.jaltanix.ilo.databinding.RegisterFragmentBindingImpl;
import com.jaltanix.ilo.databinding.ResourceTypeFragmentBindingImpl;
import com.jaltanix.ilo.databinding.ResourcesFragmentBindingImpl;
import com.jaltanix.ilo.databinding.ResourcesItemBindingImpl;
import com.jaltanix.ilo.databinding.SessionDetailsFragmentBindingImpl;
import com.jaltanix.ilo.databinding.SpeakerItemBindingImpl;
import com.jaltanix.ilo.databinding.ToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers; each must be positive and distinct, because the SparseIntArray lookup
   * returns 0 for an unknown layout and getDataBinder treats 0 as no match. They follow
   * layout-name order: resource_type_fragment sorts before resources_fragment, so it gets 13 and
   * that one gets 14.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_AGENDAFRAGMENT = 2;

  private static final int LAYOUT_AGENDAITEM = 3;

  private static final int LAYOUT_ATTENDEESFRAGMENT = 4;

  private static final int LAYOUT_ATTENDEESITEM = 5;

  private static final int LAYOUT_COURSEITEM = 6;

  private static final int LAYOUT_COURSESFRAGMENT = 7;

  private static final int LAYOUT_HOMEFRAGMENT = 8;

  private static final int LAYOUT_LOGINFRAGMENT = 9;

  private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 10;

  private static final int LAYOUT_NOTIFICATIONSITEM = 11;

  private static final int LAYOUT_REGISTERFRAGMENT = 12;

  private static final int LAYOUT_RESOURCESFRAGMENT = 14;

  private static final int LAYOUT_RESOURCESITEM = 15;

  private static final int LAYOUT_RESOURCETYPEFRAGMENT = 13;

  private static final int LAYOUT_SESSIONDETAILSFRAGMENT = 16;

  private static final int LAYOUT_SPEAKERITEM = 17;

  private static final int LAYOUT_TOOLBARLAYOUT = 18;

  /**
   * Keyed by layout resource id and valued by the local numbers above; sized for the 18 entries
   * put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout registered here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; leaving one out makes getDataBinder return null or getLayoutId return 0
    // for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_fragment, LAYOUT_AGENDAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_item, LAYOUT_AGENDAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendees_fragment, LAYOUT_ATTENDEESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendees_item, LAYOUT_ATTENDEESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item, LAYOUT_COURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.courses_fragment, LAYOUT_COURSESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_item, LAYOUT_NOTIFICATIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_type_fragment, LAYOUT_RESOURCETYPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resources_fragment, LAYOUT_RESOURCESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resources_item, LAYOUT_RESOURCESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_details_fragment, LAYOUT_SESSIONDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speaker_item, LAYOUT_SPEAKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0, so layouts outside this table skip the switch and get
    // null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so a null tag throws
      // only for them.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.login_fragment maps to 9, the tag must equal "layout/login_fragment_0",
      // and a LoginFragmentBindingImpl is built over the view; any other tag throws
      // IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDAFRAGMENT: {
          if ("layout/agenda_fragment_0".equals(tag)) {
            return new AgendaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDAITEM: {
          if ("layout/agenda_item_0".equals(tag)) {
            return new AgendaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDEESFRAGMENT: {
          if ("layout/attendees_fragment_0".equals(tag)) {
            return new AttendeesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendees_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDEESITEM: {
          if ("layout/attendees_item_0".equals(tag)) {
            return new AttendeesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendees_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEM: {
          if ("layout/course_item_0".equals(tag)) {
            return new CourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESFRAGMENT: {
          if ("layout/courses_fragment_0".equals(tag)) {
            return new CoursesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for courses_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSFRAGMENT: {
          if ("layout/notifications_fragment_0".equals(tag)) {
            return new NotificationsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSITEM: {
          if ("layout/notifications_item_0".equals(tag)) {
            return new NotificationsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFRAGMENT: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOURCETYPEFRAGMENT: {
          if ("layout/resource_type_fragment_0".equals(tag)) {
            return new ResourceTypeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resource_type_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOURCESFRAGMENT: {
          if ("layout/resources_fragment_0".equals(tag)) {
            return new ResourcesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resources_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOURCESITEM: {
          if ("layout/resources_item_0".equals(tag)) {
            return new ResourcesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resources_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SESSIONDETAILSFRAGMENT: {
          if ("layout/session_details_fragment_0".equals(tag)) {
            return new SessionDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for session_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEAKERITEM: {
          if ("layout/speaker_item_0".equals(tag)) {
            return new SpeakerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speaker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside this table; every listed local number has a case that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked for null; past that check, known and
    // unknown layouts alike return null, as no case here builds a binding from a view array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/home_fragment_0" yields
    // R.layout.home_fragment, while an unknown tag finds no entry and yields 0, as a null tag does
    // above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id never put in InnerBrLookup, so ids outside 0 to 6
    // give null; 3 gives "session".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list holding a new mapper from the data binding library's baseAdapters
    // package, listed alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the map is built only when getLayoutId first touches sKeys; its keys
   * must match the tag strings tested in getDataBinder exactly, the _0 suffix included.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
      sKeys.put("layout/agenda_fragment_0", R.layout.agenda_fragment);
      sKeys.put("layout/agenda_item_0", R.layout.agenda_item);
      sKeys.put("layout/attendees_fragment_0", R.layout.attendees_fragment);
      sKeys.put("layout/attendees_item_0", R.layout.attendees_item);
      sKeys.put("layout/course_item_0", R.layout.course_item);
      sKeys.put("layout/courses_fragment_0", R.layout.courses_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/notifications_fragment_0", R.layout.notifications_fragment);
      sKeys.put("layout/notifications_item_0", R.layout.notifications_item);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/resource_type_fragment_0", R.layout.resource_type_fragment);
      sKeys.put("layout/resources_fragment_0", R.layout.resources_fragment);
      sKeys.put("layout/resources_item_0", R.layout.resources_item);
      sKeys.put("layout/session_details_fragment_0", R.layout.session_details_fragment);
      sKeys.put("layout/speaker_item_0", R.layout.speaker_item);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
    }
  }

  /**
   * Mirrors BR: each key is a BR constant and each value that constant's name, so a change to BR
   * needs the same change here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "notification");
      sKeys.put(2, "resource");
      sKeys.put(3, "session");
      sKeys.put(4, "attendees");
      sKeys.put(5, "speaker");
      sKeys.put(6, "course");
    }
  }
}
