/*
 * Each send call starts a new thread running SmsTask. The task reads the listener field to report
 * the outcome, so setListener should be called before send.
 */
package unnamed;

public final class SmsSender
{
    SmsCallback listener;

    public final void send(String text, String phone, int attempts)
    {
        new Thread(new SmsTask(this, phone, text, attempts)).start();
    }

    public final void setListener(SmsCallback callback)
    {
        this.listener = callback;
    }
}
