/*
 * Parses an XML package manifest into PackageEntry objects, each with its FileInfo list and summed
 * size, and stops the download service. loadManifest refills the packages list and sets rootPath
 * from the first Path element. stopDownload acts only while downloading is true, then clears the
 * flags. All state is held in public fields that other code reads and writes directly.
 */
package app.download;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import util.Logger;
import app.core2.OptionsManager;
import dalvenor.kamap.pobieranie_map.c_pobierz_serwis;

public final class ManifestReader {
	// fields
	public String label;
	/**
	 * Must point to the manifest file before loadManifest is called.
	 */
	public String manifestPath;
	/**
	 * Must be non-null before loadManifest runs; otherwise the clear call throws and loadManifest
	 * returns false.
	 */
	public ArrayList<PackageEntry> packages;
	public PackageEntry current;
	public boolean downloading;
	public String rootPath;
	public long bytesDone;
	public long bytesTotal;
	public ArrayList files;
	public double progress;
	public boolean cancelled;
	public boolean stopped;
	public boolean active;
	
	// Reads the package manifest at manifestPath into the packages list; returns false on any failure.
	public final boolean loadManifest() {
		ManifestReader outer = this;
		boolean returned = false;
		try {
			// The list is cleared before parsing, so a failed parse leaves it empty or partly
			// filled, not with its earlier contents.
			outer.packages.clear();
			File file = new File(outer.manifestPath);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(file);
			// If the manifest has no Path element, item(0) is null and the next call throws, so
			// loadManifest returns false.
			Node pathNode = doc.getElementsByTagName("Path").item(0);
			if (pathNode.getNodeName().contains("Path") && pathNode.getTextContent() != null) {
				outer.rootPath = pathNode.getTextContent();
			}
			NodeList packages = doc.getElementsByTagName("Package");
			for(int i = 0; i < packages.getLength(); i++) {
				// Child nodes include whitespace text nodes named "#text"; their names match none
				// of the branches below, so they are skipped.
				NodeList packageNodes = packages.item(i).getChildNodes();
				PackageEntry entry = new PackageEntry();
				// Defaults ensure that a package missing any of these elements still gets empty
				// strings and a zero size.
				entry.name = "";
				entry.version = "";
				entry.publisher = "";
				entry.packagePath = "";
				entry.totalSize = 0;
				entry.files = new ArrayList();
				for(int c = 0; c < packageNodes.getLength(); c++) {
					Node data = packageNodes.item(c);
					if (data.getNodeName() == null || data.getNodeName().isEmpty()) {
						continue;
					}
					// Branches are tested in order using substring matches, so the first match
					// wins; for example, a FileName element placed directly under Package would
					// set name here.
					if (data.getNodeName().contains("Name")) {
						if (data.getTextContent() != null) {
							entry.name = data.getTextContent();
						}
					} else if (data.getNodeName().contains("Description")) {
						if (data.getTextContent() != null) {
							data.getTextContent();
						}
					} else if (data.getNodeName().contains("Version")) {
						if (data.getTextContent() != null) {
							entry.version = data.getTextContent();
							continue;
						}
						continue;
					} else if (data.getNodeName().contains("Size")) {
						if (data.getTextContent() != null) {
							data.getTextContent();
							continue;
						} else {
							continue;
						}
					} else if (data.getNodeName().contains("Publisher")) {
						if (data.getTextContent() != null) {
							entry.publisher = data.getTextContent();
							continue;
						}
						continue;
					} else if (data.getNodeName().contains("PackagePath")) {
						if (data.getTextContent() != null) {
							entry.packagePath = data.getTextContent();
							continue;
						}
						continue;
					} else if (data.getNodeName().contains("File")) {
						FileInfo fileInfo = new FileInfo();
						fileInfo.fileName = "";
						fileInfo.fileSize = 0;
						NodeList fileDetails = data.getChildNodes();
						for(int cc = 0; cc < fileDetails.getLength(); cc++) {
							Node fileData = fileDetails.item(cc);
							if (fileData.getNodeName() != null && !fileData.getNodeName().isEmpty()) {
								if (fileData.getNodeName().contains("FileName")) {
									if (fileData.getTextContent() != null) {
										fileInfo.fileName = fileData.getTextContent();
									}
								} else if (fileData.getNodeName().contains("Size") && fileData.getTextContent() != null) {
									String sSize = fileData.getTextContent();
									try {
										// The text is trimmed before parsing, so " 1024 " becomes
										// 1024; text that is not a number gives 0.
										fileInfo.fileSize = Long.parseLong(sSize.trim());
									} catch(Throwable throwable) {
										fileInfo.fileSize = 0;
									}
								}
							}
						}
						entry.files.add(fileInfo);
					}
				}
				// The package size is the sum of its file sizes; files of 1024 and 2048 give 3072.
				entry.totalSize = 0;
				for(int c = 0; c < entry.files.size(); c++) {
					entry.totalSize += ((FileInfo) entry.files.get(c)).fileSize;
				}
				outer.packages.add(entry);
			}
			returned = true;
		} catch(Throwable throwable1) {
			
		}
		return returned;
	}
	
	public final void stopDownload() {
		ManifestReader outer = this;
		// Does nothing unless a download is running.
		if (!outer.downloading) {
			return;
		}
		try {
			// The flags below change only if stopService returns normally; if it throws, the error
			// is logged and all flags keep their values.
			OptionsManager.appContext.stopService(new Intent(OptionsManager.appContext, c_pobierz_serwis.class));
			outer.downloading = false;
			outer.stopped = true;
			outer.active = false;
		} catch(Throwable ee) {
			Logger.logError(ee, new StringBuilder("Error on stopping downloading. Reason: "), "c_pobierz_Opcje");
		}
	}
}
