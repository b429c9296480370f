package app.consent;

import java.util.HashSet;
import java.util.Set;

final class ResponseParser {

    private final ServerResponse response;
    private final ServiceHolder holder;
    private int status = 0;
    private int mode = 1;

    ResponseParser(final ServiceHolder holder, final ServerResponse response) {
        this.holder = holder;
        this.response = response;
    }

    /**
     * Status and mode are checked before the consent info or store are touched, so a rejected
     * status or mode code changes nothing. A zero code counts as missing and raises
     * NullPointerException rather than ConsentException.
     */
    final Result parse() throws ConsentException {
        final int statusCode = response.status;
        // Zero stands for a missing value.
        if (statusCode == 0) {
            throw new NullPointerException();
        }
        // Raw codes 2 to 4 all become status 3, 5 becomes 2 and 6 becomes 1. Codes 7 and 8 throw
        // with the server message and error codes 1 and 3. Code 1 and any other value throw the
        // generic error.
        switch (statusCode - 1) {
            case 1:
            case 2:
            case 3:
                this.status = 3;
                break;
            case 4:
                this.status = 2;
                break;
            case 5:
                this.status = 1;
                break;
            case 6:
                throw new ConsentException("Invalid response from server: " + response.message, 1);
            case 7:
                throw new ConsentException("Publisher misconfiguration: " + response.message, 3);
            default:
                throw new ConsentException("Invalid response from server.", 1);
        }

        final int modeCode = response.mode;
        if (modeCode == 0) {
            throw new NullPointerException();
        }
        // Raw mode 2 becomes 3 and 3 becomes 2. Any other nonzero code throws, so the field
        // default of 1 never reaches a Result.
        switch (modeCode - 1) {
            case 1:
                this.mode = 3;
                break;
            case 2:
                this.mode = 2;
                break;
            default:
                throw new ConsentException("Invalid response from server.", 1);
        }

        ConsentFormResources resources = null;
        // Form resources exist only when a body came back; the title is passed on even if it is
        // null.
        if (response.body != null) {
            resources = new ConsentFormResources(response.title, response.body);
        }

        // The copy into a HashSet drops duplicate categories. They are stored in the consent info
        // before any operation runs, so a failing operation leaves them set.
        final Set<String> categories = new HashSet<>(response.categories);
        ServiceHolder.getConsentInfo(holder).setCategories(categories);

        // Parse Operation objects.
        for (Operation operation : response.operations) {
            final int type = operation.type;
            if (type == 0) {
                throw new NullPointerException();
            }
            String operationName = null;
            // Type 2 writes and type 3 clears; any other nonzero type is skipped without error.
            switch (type - 1) {
                case 1:
                    operationName = "write";
                    break;
                case 2:
                    operationName = "clear";
                    break;
            }

            if (operationName != null) {
                ServiceHolder.getExecutor(holder).runOperation(
                        operationName,
                        operation.key,
                        ServiceHolder.getStore(holder)
                );
            }
        }

        return new Result(status, mode, resources);
    }
}
