// Stand-in for WorkManager's SystemIdInfo: the system job id given to a work request.
package androidx.work.impl.model;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
