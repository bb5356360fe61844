// Stand-in for Volley's Response.ErrorListener.
package unnamed;

import com.android.volley.VolleyError;

public interface RequestErrorListener {
    void onErrorResponse(VolleyError error);
}
