/*
 * Turns a view and its layout resource id into the generated binding object for that layout, and
 * turns a layout tag back into a layout id. getDataBinder maps the resource id to a case number
 * through layoutIdsByIndex and requires the view to carry a tag. It builds the binding class for
 * that case only if the tag is the expected string, and an unknown id yields null. getLayoutId
 * reads LayoutTags.layoutIdsByTag, and collectDependencies returns the data binding library's base
 * adapters mapper. Both tables are filled once in static initializers, and the shown methods only
 * read them afterwards.
 */
package info.bks.menu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.menu.ui.databinding.ActChapterListBinding;
import app.menu.ui.databinding.ActChoicesBinding;
import app.menu.ui.databinding.ActHomeScreenBinding;
import app.menu.ui.databinding.ActHomeScreenDrawerBinding;
import app.menu.ui.databinding.ActLoginBinding;
import app.menu.ui.databinding.ActNotificationBinding;
import app.menu.ui.databinding.ActPdfDownloadBinding;
import app.menu.ui.databinding.ActPdfViewerBinding;
import app.menu.ui.databinding.ActQuestionsBinding;
import app.menu.ui.databinding.ActSignUpBinding;
import app.menu.ui.databinding.ActSubjectsBinding;
import app.menu.ui.databinding.ActUpiPaymentBinding;
import app.menu.ui.databinding.ActVerifyOtpBinding;
import app.menu.ui.databinding.ChildDonationButtonBinding;
import app.menu.ui.databinding.CommonToolbarBinding;
import app.menu.ui.databinding.DialogBuyBoxBinding;
import app.menu.ui.databinding.DialogExitMessageBinding;
import app.menu.ui.databinding.RowChapterListBinding;
import app.menu.ui.databinding.RowHomeScreenGridviewBinding;
import app.menu.ui.databinding.RowNotificationBinding;
import app.menu.ui.databinding.RowPdfDownloadBinding;
import app.menu.ui.databinding.RowQuestionQuenoBinding;
import app.menu.ui.databinding.RowQuestionTypeBinding;
import app.menu.ui.databinding.RowRdoButtonBinding;
import app.menu.ui.databinding.RowSubChapterListBinding;
import app.menu.ui.databinding.RowSubjectsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. A layout is handled only if it has an entry in
 * layoutIdsByIndex, a matching case in getDataBinder, and its tag in LayoutTags. All three must change
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key. The check in
   * getDataBinder treats 0 as "not a layout of this table". The capacity of 26 matches the entries below.
   */
  public static final SparseIntArray layoutIdsByIndex = new SparseIntArray(26);

  static {
    // Each number here must equal a case label in getDataBinder. Reusing a number would build the wrong
    // binding class.
    layoutIdsByIndex.put(R.layout.act_chapter_list,1);

    // Numbers run from 1 to 26 in declaration order with no gap, so the case number alone
    // identifies the layout; a further layout would take 27.
    layoutIdsByIndex.put(R.layout.act_choices,2);

    layoutIdsByIndex.put(R.layout.act_home_screen,3);

    layoutIdsByIndex.put(R.layout.act_home_screen_drawer,4);

    layoutIdsByIndex.put(R.layout.act_login,5);

    layoutIdsByIndex.put(R.layout.act_notification,6);

    layoutIdsByIndex.put(R.layout.act_pdf_download,7);

    layoutIdsByIndex.put(R.layout.act_pdf_viewer,8);

    layoutIdsByIndex.put(R.layout.act_questions,9);

    layoutIdsByIndex.put(R.layout.act_sign_up,10);

    layoutIdsByIndex.put(R.layout.act_subjects,11);

    layoutIdsByIndex.put(R.layout.act_upi_payment,12);

    layoutIdsByIndex.put(R.layout.act_verify_otp,13);

    layoutIdsByIndex.put(R.layout.child_donation_button,14);

    layoutIdsByIndex.put(R.layout.common_toolbar,15);

    layoutIdsByIndex.put(R.layout.dialog_buy_box,16);

    layoutIdsByIndex.put(R.layout.dialog_exit_message,17);

    layoutIdsByIndex.put(R.layout.row_chapter_list,18);

    layoutIdsByIndex.put(R.layout.row_home_screen_gridview,19);

    layoutIdsByIndex.put(R.layout.row_notification,20);

    layoutIdsByIndex.put(R.layout.row_pdf_download,21);

    layoutIdsByIndex.put(R.layout.row_question_queno,22);

    layoutIdsByIndex.put(R.layout.row_question_type,23);

    layoutIdsByIndex.put(R.layout.row_rdo_button,24);

    layoutIdsByIndex.put(R.layout.row_sub_chapter_list,25);

    // This is the last entry, making 26 layouts, which matches the capacity given above and the
    // size of LayoutTags.
    layoutIdsByIndex.put(R.layout.row_subjects,26);
  }

  /**
   * Returns a new list on each call holding one mapper, the library's base adapters mapper, hence
   * the capacity of 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Precondition: view is the root of a layout inflated from layoutId and carries a tag. The flow
   * is lookup, then tag check, then one case that either returns a new binding or throws. With the
   * current table, null comes back only when layoutId is not in layoutIdsByIndex.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table, such as a platform layout, get returns 0, the check below fails,
    // and the method returns null without reading the tag.
    int localizedLayoutId = layoutIdsByIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view without a tag is an error here but goes
      // unnoticed for unknown ids.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException and a wrong tag throws
        // IllegalArgumentException, so the two failures differ by exact type.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so there is no fall-through; a number put in the
      // table without a matching case would leave the switch and return null.
      switch(localizedLayoutId) {
        case  1: {
          // Trace: a view inflated from act_chapter_list gives case 1. With tag
          // "layout/act_chapter_list_0" it gets an ActChapterListBinding, while any other tag, for
          // example "layout/act_choices_0", throws IllegalArgumentException naming
          // act_chapter_list. Putting the literal first means a tag that is not a String simply
          // fails the match instead of causing a cast error.
          if ("layout/act_chapter_list_0".equals(tag)) {
            return new ActChapterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_chapter_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/act_choices_0".equals(tag)) {
            return new ActChoicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_choices is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/act_home_screen_0".equals(tag)) {
            return new ActHomeScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_home_screen is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/act_home_screen_drawer_0".equals(tag)) {
            return new ActHomeScreenDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_home_screen_drawer is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/act_login_0".equals(tag)) {
            return new ActLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/act_notification_0".equals(tag)) {
            return new ActNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_notification is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/act_pdf_download_0".equals(tag)) {
            return new ActPdfDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_pdf_download is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/act_pdf_viewer_0".equals(tag)) {
            return new ActPdfViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_pdf_viewer is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/act_questions_0".equals(tag)) {
            return new ActQuestionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_questions is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/act_sign_up_0".equals(tag)) {
            return new ActSignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_sign_up is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/act_subjects_0".equals(tag)) {
            return new ActSubjectsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_subjects is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/act_upi_payment_0".equals(tag)) {
            return new ActUpiPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_upi_payment is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/act_verify_otp_0".equals(tag)) {
            return new ActVerifyOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_verify_otp is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/child_donation_button_0".equals(tag)) {
            return new ChildDonationButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for child_donation_button is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/common_toolbar_0".equals(tag)) {
            return new CommonToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/dialog_buy_box_0".equals(tag)) {
            return new DialogBuyBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_box is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/dialog_exit_message_0".equals(tag)) {
            return new DialogExitMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_message is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/row_chapter_list_0".equals(tag)) {
            return new RowChapterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_chapter_list is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/row_home_screen_gridview_0".equals(tag)) {
            return new RowHomeScreenGridviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_screen_gridview is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/row_notification_0".equals(tag)) {
            return new RowNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/row_pdf_download_0".equals(tag)) {
            return new RowPdfDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_pdf_download is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/row_question_queno_0".equals(tag)) {
            return new RowQuestionQuenoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_question_queno is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/row_question_type_0".equals(tag)) {
            return new RowQuestionTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_question_type is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/row_rdo_button_0".equals(tag)) {
            return new RowRdoButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_rdo_button is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/row_sub_chapter_list_0".equals(tag)) {
            return new RowSubChapterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sub_chapter_list is invalid. Received: " + tag);
        }
        // Case 26 is the last; its tag string must equal the key row_subjects has in LayoutTags,
        // or getLayoutId and this check disagree.
        case  26: {
          if ("layout/row_subjects_0".equals(tag)) {
            return new RowSubjectsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subjects is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIdsByIndex, which tells the caller this mapper does
    // not handle the layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array, and for a known layout it only checks that the first view has a tag, throwing if it
   * does not. Every path that does not throw returns null, so none of the 26 layouts gets a
   * binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id. A null or unknown tag gives 0, the same
   * value that marks a missing entry in layoutIdsByIndex. Example: "layout/act_login_0" gives
   * R.layout.act_login, while "layout/act_login" without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    // Testing for null before returning keeps an absent key from being unboxed, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse of the tag checks in getDataBinder. Keys must be exactly the strings compared there.
   */
  public static class LayoutTags {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 26 becomes a table of 32
     * slots. That table resizes once, when the 25th of the 26 entries goes in.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(26);

    static {
      // Each key is the tag string for one layout and each value is its resource id; since all
      // keys are distinct, no entry overwrites another.
      layoutIdsByTag.put("layout/act_chapter_list_0", R.layout.act_chapter_list);

      layoutIdsByTag.put("layout/act_choices_0", R.layout.act_choices);

      layoutIdsByTag.put("layout/act_home_screen_0", R.layout.act_home_screen);

      layoutIdsByTag.put("layout/act_home_screen_drawer_0", R.layout.act_home_screen_drawer);

      layoutIdsByTag.put("layout/act_login_0", R.layout.act_login);

      layoutIdsByTag.put("layout/act_notification_0", R.layout.act_notification);

      layoutIdsByTag.put("layout/act_pdf_download_0", R.layout.act_pdf_download);

      layoutIdsByTag.put("layout/act_pdf_viewer_0", R.layout.act_pdf_viewer);

      layoutIdsByTag.put("layout/act_questions_0", R.layout.act_questions);

      layoutIdsByTag.put("layout/act_sign_up_0", R.layout.act_sign_up);

      layoutIdsByTag.put("layout/act_subjects_0", R.layout.act_subjects);

      layoutIdsByTag.put("layout/act_upi_payment_0", R.layout.act_upi_payment);

      layoutIdsByTag.put("layout/act_verify_otp_0", R.layout.act_verify_otp);

      layoutIdsByTag.put("layout/child_donation_button_0", R.layout.child_donation_button);

      layoutIdsByTag.put("layout/common_toolbar_0", R.layout.common_toolbar);

      layoutIdsByTag.put("layout/dialog_buy_box_0", R.layout.dialog_buy_box);

      layoutIdsByTag.put("layout/dialog_exit_message_0", R.layout.dialog_exit_message);

      layoutIdsByTag.put("layout/row_chapter_list_0", R.layout.row_chapter_list);

      layoutIdsByTag.put("layout/row_home_screen_gridview_0", R.layout.row_home_screen_gridview);

      layoutIdsByTag.put("layout/row_notification_0", R.layout.row_notification);

      layoutIdsByTag.put("layout/row_pdf_download_0", R.layout.row_pdf_download);

      layoutIdsByTag.put("layout/row_question_queno_0", R.layout.row_question_queno);

      layoutIdsByTag.put("layout/row_question_type_0", R.layout.row_question_type);

      layoutIdsByTag.put("layout/row_rdo_button_0", R.layout.row_rdo_button);

      layoutIdsByTag.put("layout/row_sub_chapter_list_0", R.layout.row_sub_chapter_list);

      // Last of 26 entries, one for each case in getDataBinder.
      layoutIdsByTag.put("layout/row_subjects_0", R.layout.row_subjects);
    }
  }
}
