// Stand-in for Flogger's LogData (renamed).
package unnamed;

public class LogData {
}
