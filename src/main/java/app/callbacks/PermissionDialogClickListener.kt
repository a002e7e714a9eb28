/*
 * Handles a click on the permissions screen by branching on the action code fixed at construction.
 * Action 0 opens a language picker dialog. Action 1 checks the battery optimization exemption
 * before moving on to MainActivity. Action 2 asks for that exemption only when it is missing, and
 * any other value asks to enable auto start. In the language picker, both language buttons and the
 * done button share one mutable holder for the choice, so the done listener reads whatever the
 * language listeners last stored, starting from an empty string.
 */
package app.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.qualazo.mychargingnotifications.MainActivity
import com.qualazo.mychargingnotifications.PermissionsRequestActivity
import com.qualazo.mychargingnotifications.R
import com.qualazo.mychargingnotifications.classes.AppUtils
import databinding.CustomChooseLanguageDialogBinding
import kotlin.jvm.internal.Ref
import app.listeners.DoneClickListener
import app.listeners.LanguageClickListener
import androidx.appcompat.app.AlertDialog

class PermissionDialogClickListener(
	val activity: PermissionsRequestActivity,
	val action: Int
) : View.OnClickListener {
	
	override fun onClick(v: View?) {
		when(action) {
			0 -> { // choose language
				//------------------------ choose language alert ---------
				val dialog_choose_language = Dialog(activity)
				// The layout is inflated without a parent and each required child is looked up by
				// ID, so a missing view throws before the dialog is shown.
				val rootView = LayoutInflater.from(activity).inflate(R.layout.custom_choose_language_dialog, null, false)
				// looks up a child view of the dialog layout, failing on the first missing one
				fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
					?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
				val btnArabic = requireView<Button>(R.id.btnArabic)
				val btnDone = requireView<Button>(R.id.btnDone)
				val btnEnglish = requireView<Button>(R.id.btnEnglish)
				val frame1 = requireView<FrameLayout>(R.id.frame1)
				val frame2 = requireView<FrameLayout>(R.id.frame2)
				val frame3 = requireView<FrameLayout>(R.id.frame3)
				val imageCheckArabic = requireView<ImageView>(R.id.imageCheckArabic)
				val imageCheckEnglish = requireView<ImageView>(R.id.imageCheckEnglish)
				val txtTitle = requireView<TextView>(R.id.txtTitle)
				// The binding is assembled by hand from the views just found and handed to both
				// language listeners.
				val dialog_choose_language_bindins = CustomChooseLanguageDialogBinding(
					rootView as ConstraintLayout, btnArabic, btnDone, btnEnglish, frame1, frame2, frame3,
					imageCheckArabic, imageCheckEnglish, txtTitle
				)
				dialog_choose_language.setContentView(rootView)
				val sharedPreferences = activity.getSharedPreferences("myShared", Context.MODE_PRIVATE)

				// The holder starts empty, so pressing done before choosing a language passes an
				// empty string to DoneClickListener.
				val selectedLanguage = Ref.ObjectRef<String>()
				selectedLanguage.element = ""
				btnArabic
					.setOnClickListener(LanguageClickListener(selectedLanguage, dialog_choose_language_bindins, 0))
				btnEnglish
					.setOnClickListener(LanguageClickListener(selectedLanguage, dialog_choose_language_bindins, 1))
				btnDone
					.setOnClickListener(DoneClickListener(selectedLanguage, activity, dialog_choose_language, sharedPreferences))
				dialog_choose_language.show()
				// Sizing is applied after show(). Any failure, including a null window, is
				// swallowed and the dialog keeps its default size.
				try { dialog_choose_language.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }catch (_: Exception){  }

			}
			1 -> {
				val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
				// Without the exemption, a warning alert is shown whose positive button is
				// labelled cancel and whose negative button continues anyway. With it,
				// MainActivity starts and this activity finishes, and a failure there leaves the
				// user on this screen.
				if (powerManager.isIgnoringBatteryOptimizations(activity.packageName).not()){
					val builder = AlertDialog.Builder(activity)
					builder.setTitle(activity.getString(R.string.didntDisableBatteryManagerAlertTitle))
					builder.setMessage(activity.getString(R.string.didntDisableBatterySaverAlertDesc))
					builder.setPositiveButton(activity.getString(R.string.cancel), DismissDialogListener(1))
					
					builder.setNegativeButton(activity.getString(R.string.ContinueAnyway), DialogClickHandler(activity, 1))
					builder.create().show()
				}else
					try { activity.startActivity(Intent(activity, MainActivity::class.java)).apply { activity.finish() } }catch (_: Exception) { }
				
			}
			2 -> {
				val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
				// When the app is already exempt, this action does nothing.
				if (powerManager.isIgnoringBatteryOptimizations(activity.packageName).not())
					AppUtils.askToDisableBatteryRestrictions(activity)
				
			}
			else -> {
				// Reached for every action other than 0, 1 and 2.
				AppUtils.askToEnableAutoStart(activity)
			}
		}
	}
}
