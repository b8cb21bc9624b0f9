/*
 * Maps inflated layout resources to their generated binding classes, and translates between layout
 * tag strings, resource ids and binding-variable ids. getDataBinder turns an R.layout id into a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the exact "layout/<name>_0" string for that layout before constructing the matching binding.
 * getLayoutId goes the other way, from such a tag string to the R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names a variable id through InnerBrLookup. All
 * tables are static and filled in static initializers, and each nested class fills its table when
 * it is first accessed, so every table is complete before any method reads it.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.databinding.ActivityAboutApplicationBinding;
import com.fenraria.tastyedelegate.databinding.ActivityAboutCompanyBinding;
import com.fenraria.tastyedelegate.databinding.ActivityCompleteRegisterationBinding;
import com.fenraria.tastyedelegate.databinding.ActivityContactUsBinding;
import com.fenraria.tastyedelegate.databinding.ActivityForgetPasswordBinding;
import com.fenraria.tastyedelegate.databinding.ActivityForgetPasswordCodeBinding;
import com.fenraria.tastyedelegate.databinding.ActivityHomeBinding;
import com.fenraria.tastyedelegate.databinding.ActivityInformationBinding;
import com.fenraria.tastyedelegate.databinding.ActivityLoginBinding;
import com.fenraria.tastyedelegate.databinding.ActivityNewPasswordBinding;
import com.fenraria.tastyedelegate.databinding.ActivityOrderDetailsBinding;
import com.fenraria.tastyedelegate.databinding.ActivityProfileBinding;
import com.fenraria.tastyedelegate.databinding.ActivityRegisterationBinding;
import com.fenraria.tastyedelegate.databinding.ActivityRegisterationCodeBinding;
import com.fenraria.tastyedelegate.databinding.ActivitySettingBinding;
import com.fenraria.tastyedelegate.databinding.ActivityTermsAndConditionBinding;
import com.fenraria.tastyedelegate.databinding.DialogChangePasswordBinding;
import com.fenraria.tastyedelegate.databinding.FinishItemOrdersBinding;
import com.fenraria.tastyedelegate.databinding.ItemNotificationBinding;
import com.fenraria.tastyedelegate.databinding.ItemOrdersBinding;

import java.util.HashMap;

/**
 * Instances hold no state of their own; every method reads only the static tables declared below,
 * so one instance behaves the same as any other.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new binding when layoutId is one of the twenty mapped layouts, and null when it is
   * not. For a mapped id the view's tag must equal that layout's string exactly: a missing tag
   * throws RuntimeException and any other tag throws IllegalArgumentException naming the layout
   * and the received tag. Example: R.layout.activity_login maps to 9, so only a view tagged
   * "layout/activity_login_0" yields an ActivityLoginBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no local index is 0, so 0 doubles as the
    // marker for a layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be mapped, so an unmapped layout returns
      // null even when its view has no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals, so a tag that is not a String never matches and
      // falls through to the exception. Each expected string is also a key in InnerLayoutIdLookup,
      // which keeps this check consistent with getLayoutId.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTAPPLICATION: {
          if("layout/activity_about_application_0".equals(tag)) {
            return new ActivityAboutApplicationBinding(bindingComponent, view);
          }
          // The message is built by string concatenation, so a non-String tag is reported through
          // its toString value.
          throw new IllegalArgumentException("The tag for activity_about_application is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTCOMPANY: {
          if("layout/activity_about_company_0".equals(tag)) {
            return new ActivityAboutCompanyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEREGISTERATION: {
          if("layout/activity_complete_registeration_0".equals(tag)) {
            return new ActivityCompleteRegisterationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_registeration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORDCODE: {
          if("layout/activity_forget_password_code_0".equals(tag)) {
            return new ActivityForgetPasswordCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPASSWORD: {
          if("layout/activity_new_password_0".equals(tag)) {
            return new ActivityNewPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERATION: {
          if("layout/activity_registeration_0".equals(tag)) {
            return new ActivityRegisterationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_registeration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERATIONCODE: {
          if("layout/activity_registeration_code_0".equals(tag)) {
            return new ActivityRegisterationCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_registeration_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSANDCONDITION: {
          if("layout/activity_terms_and_condition_0".equals(tag)) {
            return new ActivityTermsAndConditionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_and_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEPASSWORD: {
          if("layout/dialog_change_password_0".equals(tag)) {
            return new DialogChangePasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FINISHITEMORDERS: {
          if("layout/finish_item_orders_0".equals(tag)) {
            return new FinishItemOrdersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for finish_item_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERS: {
          if("layout/item_orders_0".equals(tag)) {
            return new ItemOrdersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_orders is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because each of the
    // twenty cases above either returns a binding or throws.
    return null;
  }

  /**
   * Returns null for every layoutId, including the twenty handled by the single-view overload, so
   * a caller passing an array of root views gets no binding from this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Works as the inverse of the tag check in getDataBinder: "layout/activity_home_0" resolves to
   * R.layout.activity_home. A null tag and an unknown tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the value is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup; for example 12 gives "loginViewModel" and 0 gives "_all".
   * SparseArray.get returns null for a key it does not hold, so an id outside 0 to 13 yields null
   * and the caller must handle that.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The local indices run from 1 through 20 without gaps and must stay above 0, because
   * getDataBinder treats 0 as unmapped. Adding a layout needs a fresh index, a put in the static
   * block below, a matching switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPPLICATION = 1;

  private static final int LAYOUT_ACTIVITYABOUTCOMPANY = 2;

  private static final int LAYOUT_ACTIVITYCOMPLETEREGISTERATION = 3;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 4;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORDCODE = 6;

  private static final int LAYOUT_ACTIVITYHOME = 7;

  private static final int LAYOUT_ACTIVITYINFORMATION = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYNEWPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 11;

  private static final int LAYOUT_ACTIVITYPROFILE = 12;

  private static final int LAYOUT_ACTIVITYREGISTERATION = 13;

  private static final int LAYOUT_ACTIVITYREGISTERATIONCODE = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITION = 16;

  private static final int LAYOUT_DIALOGCHANGEPASSWORD = 17;

  private static final int LAYOUT_FINISHITEMORDERS = 18;

  private static final int LAYOUT_ITEMNOTIFICATION = 19;

  private static final int LAYOUT_ITEMORDERS = 20;

  // Maps R.layout ids to the local indices switched on in getDataBinder; unknown ids map to 0.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Runs once, when the class is initialized, and fills the table getDataBinder reads.
    // SparseIntArray.put replaces the value of an existing key, so two layouts sharing one R id
    // would leave only the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_application, LAYOUT_ACTIVITYABOUTAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_company, LAYOUT_ACTIVITYABOUTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_registeration, LAYOUT_ACTIVITYCOMPLETEREGISTERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password_code, LAYOUT_ACTIVITYFORGETPASSWORDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_password, LAYOUT_ACTIVITYNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registeration, LAYOUT_ACTIVITYREGISTERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registeration_code, LAYOUT_ACTIVITYREGISTERATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_condition, LAYOUT_ACTIVITYTERMSANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finish_item_orders, LAYOUT_FINISHITEMORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders, LAYOUT_ITEMORDERS);
  }

  /**
   * Binding-variable names keyed by id, covering ids 0 through 13. getDataBinder and getLayoutId
   * never touch this table, so it is loaded only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 14 equals the number of distinct keys put below, so the array does
     * not need to grow while the static block runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(0, "_all");
      sKeys.put(1, "contactUs");
      sKeys.put(2, "phoneViewModel");
      sKeys.put(3, "pass");
      sKeys.put(4, "registerationViewModel");
      sKeys.put(5, "registerationVieModel");
      sKeys.put(6, "login");
      sKeys.put(7, "forgetViewModel");
      sKeys.put(8, "home");
      sKeys.put(9, "abouApp");
      sKeys.put(10, "newPassVM");
      sKeys.put(11, "user");
      sKeys.put(12, "loginViewModel");
      sKeys.put(13, "order");
    }
  }

  /**
   * Tag strings keyed to R.layout ids, with twenty entries. Each key must match, character for
   * character, the string tested in the corresponding case of getDataBinder; changing one without
   * the other makes getLayoutId resolve a tag that getDataBinder rejects, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 20 up to a table of 32 slots. With the default load
     * factor of 0.75 that gives a resize threshold of 24, so the twenty puts below complete
     * without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_about_application_0", R.layout.activity_about_application);
      sKeys.put("layout/activity_about_company_0", R.layout.activity_about_company);
      sKeys.put("layout/activity_complete_registeration_0", R.layout.activity_complete_registeration);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_forget_password_code_0", R.layout.activity_forget_password_code);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_information_0", R.layout.activity_information);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_new_password_0", R.layout.activity_new_password);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_registeration_0", R.layout.activity_registeration);
      sKeys.put("layout/activity_registeration_code_0", R.layout.activity_registeration_code);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_terms_and_condition_0", R.layout.activity_terms_and_condition);
      sKeys.put("layout/dialog_change_password_0", R.layout.dialog_change_password);
      sKeys.put("layout/finish_item_orders_0", R.layout.finish_item_orders);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_orders_0", R.layout.item_orders);
    }
  }
}
