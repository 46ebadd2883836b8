/*
 * Formats measurements as text lines and sends them over UDP through one shared client. Each
 * sending method builds the line with formatMessage, encodes it as UTF-8 and passes the whole byte
 * array to the UDPSender created in the constructor; getInstance lazily builds that single
 * instance under a class lock.
 */
package cn.ellator.cec.core.monitor;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.Locale;

public class StatsdClient
{

  private static final String CHARSET_NAME = "utf-8";
  private UDPSender sender;
  /**
   * Volatile so that a thread passing the unlocked null check sees a fully constructed client,
   * which the double-checked locking in getInstance relies on.
   */
  private static volatile StatsdClient statsd;


  /**
   * Only the first successful call's host and port are used; later calls return the existing
   * client whatever they pass. A non-numeric port makes Integer.parseInt throw
   * NumberFormatException and leaves statsd null.
   */
  protected static StatsdClient getInstance(String host, String port)
      throws UnknownHostException, SocketException
  {
    if (null == statsd)
    {
      synchronized (StatsdClient.class)
      {
        if (null == statsd)
        {
          statsd = new StatsdClient(host, Integer.parseInt(port));
        }
      }
    }
    return statsd;
  }


  private StatsdClient(String host, int port) throws UnknownHostException, SocketException
  {
    this.sender = new UDPSender(host, port);
  }


  protected void gauge(String metric, long value) throws IOException
  {
    String s = formatMessage(metric, value, "g", 1.0);
    byte[] buf = s.getBytes(CHARSET_NAME);
    this.sender.send(buf, 0, buf.length);
  }


  protected void count(String metric, long delta, double sample) throws IOException
  {
    String s = formatMessage(metric, delta, "c", sample);
    byte[] buf = s.getBytes(CHARSET_NAME);
    this.sender.send(buf, 0, buf.length);
  }


  protected void timer(String metric, long value) throws IOException
  {
    String s = formatMessage(metric, value, "ms", 1.0);
    byte[] buf = s.getBytes(CHARSET_NAME);
    this.sender.send(buf, 0, buf.length);
  }


  protected void histogram(String metric, long value) throws IOException
  {
    String s = formatMessage(metric, value, "h", 1.0);
    byte[] buf = s.getBytes(CHARSET_NAME);
    this.sender.send(buf, 0, buf.length);
  }


  protected void metric(String metric, long value) throws IOException
  {
    String s = formatMessage(metric, value, "m", 1.0);
    byte[] buf = s.getBytes(CHARSET_NAME);
    this.sender.send(buf, 0, buf.length);
  }


  // Builds "<metric> value=..." and replaces the XXYYZZ placeholder with the measurement kind
  private static String formatMessage(String metric, long value, String type, double sample)
  {
    StringBuilder builder = new StringBuilder();
    builder.append(metric).append(" value=");
    // For example metric "req.XXYYZZ", value 42 and type "ms" give "req.time value=42".
    if (type.equals("ms"))
    {
      builder.append(value);
      return builder.toString().replace("XXYYZZ", "time");
    }
    else
    {
      // Every type other than "ms" writes a fixed "1 " and substitutes "count".
      builder.append("1 ");
      return builder.toString().replace("XXYYZZ", "count");
    }
  }


  @Deprecated
  private static String formatDouble(double number)
  {
    // Locale.US keeps '.' as the decimal separator and, with grouping off, 1234.5 prints as
    // "1234.5" rather than "1,234.5".
    NumberFormat formatter = NumberFormat.getInstance(Locale.US);
    formatter.setGroupingUsed(false);
    formatter.setMaximumFractionDigits(19);
    return formatter.format(number);
  }
}
