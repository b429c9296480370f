/*
 * Parses the answer's fields once, at construction. Absent strings become null, and an absent
 * array leaves its list empty.
 */
package app.consent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The consent server's answer as sent; a missing code reads as 0. */
final class ServerResponse {

    final int status;
    final String message;
    final int mode;
    final String title;
    final String body;
    final List<String> categories = new ArrayList<>();
    final List<Operation> operations = new ArrayList<>();

    ServerResponse(JSONObject json) throws JSONException {
        status = json.optInt("status");
        message = json.optString("message", null);
        mode = json.optInt("mode");
        title = json.optString("title", null);
        body = json.optString("body", null);
        JSONArray names = json.optJSONArray("categories");
        // Because the loop condition checks for null, a missing or non-array categories field
        // leaves the list empty instead of throwing.
        for (int i = 0; names != null && i < names.length(); i++) {
            categories.add(names.getString(i));
        }
        JSONArray ops = json.optJSONArray("operations");
        for (int i = 0; ops != null && i < ops.length(); i++) {
            // A non-object entry throws JSONException, which ConsentRequestTask reports as code 1.
            JSONObject op = ops.getJSONObject(i);
            // A missing type becomes 0, which is neither of the operation types 2 or 3.
            operations.add(new Operation(op.optInt("type"), op.optString("key", null)));
        }
    }
}
