package app.callbacks

import com.qualazo.mychargingnotifications.ShowCustomEventsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class LoadCustomEventsTask(
	private val activity: ShowCustomEventsActivity,
	private val events: Ref.ObjectRef<Any?>
) {
	
	/**
	* Loads the saved custom events into [events], then continues on the main thread.
	*/
	suspend fun run() {
		try {
			// Any failure leaves the holder unchanged, which is null unless it was set earlier.
			events.element = activity.db.customEventDao().getAll().toMutableList()
		}catch (_: Exception){}finally {
			// Always runs, so the setup step sees either the loaded events or the unchanged
			// holder.
			withContext(Dispatchers.Main, CustomEventsSetup(activity, null, events) as suspend CoroutineScope.() -> Any)
		}

	}

}
