/*
 * Callback interface with one method for success and one for failure.
 */
package unnamed;

public interface SmsCallback
{
    void onSuccess();

    void onFailure();
}
