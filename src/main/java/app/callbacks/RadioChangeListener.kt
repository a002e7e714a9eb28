/*
 * Routes radio-group check changes to one of three activities, chosen by the constructor's type: 0
 * casts the target to AddCustomEventActivity, 1 casts it to ChangeVoiceActivity, and any other
 * value casts it to SelectTimesActivity, so a mismatched pair throws ClassCastException on the
 * first change. For the custom-audio choice, it checks the read permission that fits the running
 * API level. When that permission is missing, it launches the activity's launcher with it and
 * returns before any section is shown. The other choices switch the activity's visible section by
 * a string key. On the timer screen, it refuses exact timing when the alarm manager disallows
 * exact alarms.
 */
package app.callbacks

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RadioGroup
import com.qualazo.mychargingnotifications.AddCustomEventActivity
import com.qualazo.mychargingnotifications.ChangeVoiceActivity
import com.qualazo.mychargingnotifications.R
import com.qualazo.mychargingnotifications.SelectTimesActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class RadioChangeListener(private val target: AppCompatActivity, private val type: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (type) {
            0 -> {
                val addCustomEventActivity = target as AddCustomEventActivity
                addCustomEventActivity.run {
                    when {
                        checkedId == R.id.btnChooseCustomVoice -> {
                            // Acts only while this button really is the checked one.
                            if (binding.btnChooseCustomVoice.isChecked) {
                                // API 33 and later use READ_MEDIA_AUDIO, and older levels use
                                // READ_EXTERNAL_STORAGE.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                        // Because run is inline, this return leaves
                                        // onCheckedChanged itself, so showSection is skipped
                                        // unless the permission was already granted when the
                                        // button was checked.
                                        pickAudioLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)
                                        return
                                    }
                                } else {
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        pickAudioLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        return
                                    }
                                }
                                // Reached only when the permission for this API level is already
                                // granted.
                                showSection("mp3")
                            }
                        }
                        checkedId == R.id.btnWriteTTS -> {
                            if (binding.btnWriteTTS.isChecked) {
                                showSection("tts")
                            }
                        }
                    }
                }
            }
            1 -> {
                val changeVoiceActivity = target as ChangeVoiceActivity
                changeVoiceActivity.run {
                    when {
                        // Uses the same permission gate as type 0, but through voicePickerLauncher
                        // and onSourceTabSelected, and this screen also offers a resources tab.
                        checkedId == R.id.btnChooseCustomVoice -> {
                            if (binding.btnChooseCustomVoice.isChecked) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                        voicePickerLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)
                                        return
                                    }
                                } else {
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        voicePickerLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        return
                                    }
                                }
                                onSourceTabSelected("mp3")
                            }
                        }
                        checkedId == R.id.btnChooseResource -> {
                            if (binding.btnChooseResource.isChecked) {
                                onSourceTabSelected("resources")
                            }
                        }
                        checkedId == R.id.btnWriteTTS -> {
                            if (binding.btnWriteTTS.isChecked) {
                                onSourceTabSelected("tts")
                            }
                        }
                    }
                }
            }
            else -> {
                // Any type other than 0 or 1 lands here.
                val selectTimesActivity = target as SelectTimesActivity
                selectTimesActivity.run {
                    when {
                        checkedId == R.id.rbExactTimer -> {
                            if (binding.rbExactTimer.isChecked) {
                                // canScheduleExactAlarms reports whether the app may set exact
                                // alarms.
                                val alarmManager: AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                if (!alarmManager.canScheduleExactAlarms()) {
                                    // Switching the group to the inexact option fires this
                                    // listener again with rbNotExactTimer, which matches no branch
                                    // here, so it does not loop.
                                    binding.rgTimerType.check(R.id.rbNotExactTimer)
                                    val alertDialog = AlertDialog.Builder(this)
                                    alertDialog.setTitle(getString(R.string.Note)) //set alertDialog title
                                    alertDialog.setMessage(getString(R.string.cantUseExactAlarm)) //set alertDialog message
                                    alertDialog.setPositiveButton(getString(R.string.GotoSettings), DialogClickHandler(this, 2))
                                    alertDialog.setNegativeButton(getString(R.string.cancel), DismissDialogListener(2))
                                    alertDialog.create().show() //show alertDialog
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
