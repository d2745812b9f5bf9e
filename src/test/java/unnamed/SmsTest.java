/*
 * Drives the SMS sender through a messaging connection registered under the "sms" scheme with
 * MicroEmulator's connector factory. That connection is made of proxies that either record each
 * sent message or throw on send. Each test sets the network state, sends with a listener attached
 * and pauses. It then checks what was sent, how many connections were opened, and the outcomes the
 * listener heard.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.Test;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorAdapter;

/**
 * MicroEmulator's own "sms" connection sends nothing, so these tests put in one of their own that
 * takes messages, or refuses them.
 */
public class SmsTest
{
    /**
     * Each sent message, stored as "address text".
     */
    private final Vector sent = new Vector();
    private final Vector outcomes = new Vector();
    /**
     * Counts connections opened; the refusal test shows one per attempt.
     */
    private int opened;

    private void network(final boolean up)
    {
        // Every open hands out a new connection proxy, and up decides whether its send throws.
        ImplFactory.registerGCF("sms", new ConnectorAdapter()
        {
            public Connection open(String name, int mode, boolean timeouts) throws IOException
            {
                opened++;
                return (Connection) proxy(MessageConnection.class, new String[2], up);
            }
        });
    }

    /** A connection whose messages write down their address and text, or a message. */
    private Object proxy(Class type, final String[] message, final boolean up)
    {
        // The connection and its messages share this handler; index 0 of message holds the address
        // and index 1 the text, filled by the setters and read back by the getters.
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { type }, new InvocationHandler()
        {
            public Object invoke(Object self, Method method, Object[] args) throws IOException
            {
                String name = method.getName();
                if (name.equals("newMessage"))
                    return proxy(TextMessage.class, new String[2], up);
                if (name.equals("setAddress") || name.equals("setPayloadText"))
                    message[name.equals("setAddress") ? 0 : 1] = (String) args[0];
                // When the network is down, send throws IOException; the test expects this to lead
                // to another attempt.
                if (name.equals("send") && !up)
                    throw new IOException("no network");
                // The record is read through the message's own getters, so it shows exactly what
                // the sender set on it.
                if (name.equals("send"))
                    sent.addElement(((TextMessage) args[0]).getAddress() + " " + ((TextMessage) args[0]).getPayloadText());
                if (name.equals("getAddress") || name.equals("getPayloadText"))
                    return message[name.equals("getAddress") ? 0 : 1];
                return null;
            }
        });
    }

    private void send(int attempts) throws InterruptedException
    {
        SmsSender sender = new SmsSender();
        sender.setListener(new SmsCallback()
        {
            public void onSuccess()
            {
                outcomes.addElement("success");
            }

            public void onFailure()
            {
                outcomes.addElement("failure");
            }
        });
        sender.send("Jumped 100", "5550100", attempts);
        // The 500 ms pause lets any sending still under way finish before the asserts read the
        // vectors.
        Thread.sleep(500);
    }

    @Test
    public void aMessageGetsThrough() throws Exception
    {
        network(true);
        send(3);
        assertEquals(1, sent.size());
        assertEquals("sms://5550100 Jumped 100", sent.elementAt(0));
        assertEquals("[success]", outcomes.toString());
    }

    @Test
    public void aRefusingNetworkFailsAfterEveryAttempt() throws Exception
    {
        network(false);
        send(3);
        // With 3 attempts and every send refused, three connections are opened and the listener
        // hears a single failure, not one per attempt.
        assertEquals(3, opened);
        assertEquals("[failure]", outcomes.toString());
    }
}
