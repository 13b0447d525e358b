// Stand-in for the runtime's callback that receives the result of an activity started for result.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
	void ResultArrived(int resultCode, Intent intent);
}
