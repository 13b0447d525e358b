// Stand-in for the push-messaging service: no push server is reached here. The device hands push
// messages and new tokens to the app as broadcasts (see the manifest), and HandleIntent reads them:
// a NEW_TOKEN intent raises `<event>_tokenrefresh` with its "token" extra; any other raises
// `<event>_messagearrived` with the intent's extras as the message's data.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
	public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

	public static class FirebaseMessageWrapper {
		public final ArrayList<String> subscribedTopics = new ArrayList<String>();
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		@SuppressWarnings("deprecation")
		public void HandleIntent(Intent intent) {
			if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
				ba.raiseEvent(null, eventName + "_tokenrefresh", intent.getStringExtra("token"));
				return;
			}
			Map data = new Map();
			data.Initialize();
			Bundle extras = intent.getExtras();
			if (extras != null)
				for (String key : extras.keySet())
					data.Put(key, extras.get(key));
			RemoteMessageWrapper message = new RemoteMessageWrapper();
			message.setObject(data.getObject());
			ba.raiseEvent(null, eventName + "_messagearrived", message);
		}

		public void SubscribeToTopic(String topic) {
			subscribedTopics.add(topic);
		}
	}

	public static class RemoteMessageWrapper extends AbsObjectWrapper<java.util.Map<Object, Object>> {
		public Map GetData() {
			Map data = new Map();
			data.setObject(getObject());
			return data;
		}
	}
}
