/*
 * Connects layout resource ids and root-view tags to binding classes for the nine layouts listed,
 * and turns variable ids back into names. getLayoutId turns a root tag such as
 * "layout/activity_main_0" into the resource id that getDataBinder switches on. getDataBinder then
 * passes the view and component to that layout's static bind, which checks the tag again.
 * convertBrIdToString indexes InnerBrLookup.sKeys, whose order matches the BR constants.
 */
package android.databinding;

import android.view.View;

import com.app.bonustracker.R;
import com.app.bonustracker.databinding.ActivityInformationBinding;
import com.app.bonustracker.databinding.ActivityMainBinding;
import com.app.bonustracker.databinding.ActivityStartBinding;
import com.app.bonustracker.databinding.ActivityTermsBinding;
import com.app.bonustracker.databinding.DialogCodeBinding;
import com.app.bonustracker.databinding.DialogDeliverBinding;
import com.app.bonustracker.databinding.DialogNfeBinding;
import com.app.bonustracker.databinding.PartialLeftoverBinding;
import com.app.bonustracker.databinding.PartialNfeItemBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;

  public DataBinderMapper() {
  }

  /**
   * Picks the binding class by layout id and returns its bind result. An id not in the list gives
   * null, but a known id with a view whose tag does not match makes bind throw a RuntimeException.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case  R.layout.activity_information:
        return ActivityInformationBinding.bind(view, bindingComponent);
      case  R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case  R.layout.activity_start:
        return ActivityStartBinding.bind(view, bindingComponent);
      case  R.layout.activity_terms:
        return ActivityTermsBinding.bind(view, bindingComponent);
      case  R.layout.dialog_code:
        return DialogCodeBinding.bind(view, bindingComponent);
      case  R.layout.dialog_deliver:
        return DialogDeliverBinding.bind(view, bindingComponent);
      case  R.layout.dialog_nfe:
        return DialogNfeBinding.bind(view, bindingComponent);
      case  R.layout.partial_leftover:
        return PartialLeftoverBinding.bind(view, bindingComponent);
      case  R.layout.partial_nfe_item:
        return PartialNfeItemBinding.bind(view, bindingComponent);
    }
    return null;
  }

  /**
   * Returns null for every input, whatever the views or layout id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Returns 0 for a null tag or any tag not exactly equal to one listed; the match is
   * case-sensitive and needs both the "layout/" prefix and the "_0" suffix.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The hash narrows the search to one case, and the equals check is still needed because a
    // different string can share the same hash.
    final int code = tag.hashCode();
    switch(code) {
      case -2003146099: {
        if(tag.equals("layout/activity_terms_0")) {
          return  R.layout.activity_terms;
        }
        break;
      }
      case -1940087388: {
        if(tag.equals("layout/dialog_deliver_0")) {
          return  R.layout.dialog_deliver;
        }
        break;
      }
      case -1928760532: {
        if(tag.equals("layout/dialog_nfe_0")) {
          return  R.layout.dialog_nfe;
        }
        break;
      }
      case -1644896974: {
        if(tag.equals("layout/activity_information_0")) {
          return  R.layout.activity_information;
        }
        break;
      }
      case -1077864103: {
        if(tag.equals("layout/partial_nfe_item_0")) {
          return  R.layout.partial_nfe_item;
        }
        break;
      }
      case 31334160: {
        if(tag.equals("layout/dialog_code_0")) {
          return  R.layout.dialog_code;
        }
        break;
      }
      case 201795279: {
        if(tag.equals("layout/partial_leftover_0")) {
          return  R.layout.partial_leftover;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return  R.layout.activity_main;
        }
        break;
      }
      case 1818204840: {
        if(tag.equals("layout/activity_start_0")) {
          return  R.layout.activity_start;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * Returns the name at the id's index, for example 3 gives "nfe" and 4 gives "user"; a negative
   * or too-large id gives null instead of throwing.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Array order must stay aligned with the BR constants, since convertBrIdToString indexes it
   * directly.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"
      ,"code"
      ,"hasService"
      ,"nfe"
      ,"user"};
  }
}
