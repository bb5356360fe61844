// Stand-in for an SDK's tracked location fix record.
package unnamed;

public class LocationRecord {
    public long time;
    public float bearing;
    public float speed;
    public float accuracy;
    public float verticalAccuracy;
    public double latitude;
    public double longitude;
    public String provider;
}
