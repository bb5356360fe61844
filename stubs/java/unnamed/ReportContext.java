// Stand-in for Google Mobile Ads' event report context.
package unnamed;

public class ReportContext {
}
