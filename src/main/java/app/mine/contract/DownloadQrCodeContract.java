package app.mine.contract;

/**
 * Empty. DownloadQrCodeModel implements it only as a type marker.
 */
public interface DownloadQrCodeContract {
}
