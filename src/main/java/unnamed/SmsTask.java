package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

final class SmsTask implements Runnable
{
    private final SmsSender owner;
    private final String phone;
    private final String text;
    private final int attempts;

    SmsTask(SmsSender sender, String phone, String text, int attempts)
    {
        this.owner = sender;
        this.phone = phone;
        this.text = text;
        this.attempts = attempts;
    }

    public final void run()
    {
        // The same address both opens the connection and is set as the message's destination.
        final String addr = "sms://" + phone; //$NON-NLS-1$

        try
        {
            MessageConnection messagingConnection = (MessageConnection) Connector.open(addr);
            try
            {
                TextMessage message = (TextMessage) messagingConnection.newMessage(MessageConnection.TEXT_MESSAGE);
                message.setAddress(addr);
                message.setPayloadText(text);
                messagingConnection.send(message);
            }
            finally
            {
                // closed when sending fails too, before a retry opens a fresh connection
                messagingConnection.close();
            }

            // The listener is read when the send finishes, so it is whatever was set at that
            // moment.
            if (owner.listener != null)
                owner.listener.onSuccess();
        }
        catch (Exception ex)
        {
            // retry until the last attempt, then report the failure
            if (attempts == 1)
            {
                if (owner.listener != null)
                    owner.listener.onFailure();
            }
            else
                owner.send(text, phone, attempts - 1);
        }
    }
}
