/* Stand-in for the client framework's report model implementation FileReportOutputImpl; called members only. */
package com.ibm.rational.report.core.impl;

import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.report.core.ClientReport;
import com.ibm.rational.report.core.FileReportOutput;
import com.ibm.rational.report.core.ReportFormat;
import com.ibm.rational.report.core.ReportPackage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>File Report Output</b></em>'.
 * Features: 0 fileName. Writes the characters it is given to that file, in the report format's
 * encoding (UTF-8 when none is set).
 */
public class FileReportOutputImpl extends EObjectImpl implements FileReportOutput {
    protected static final String FILE_NAME_EDEFAULT = null;

    protected String fileName = FILE_NAME_EDEFAULT;

    /**
     * The open file; null before open and after close.
     */
    private Writer writer_ = null;

    protected FileReportOutputImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ReportPackage.eINSTANCE.getFileReportOutput();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String newFileName) {
        String oldFileName = fileName;
        fileName = newFileName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.FILE_REPORT_OUTPUT__FILE_NAME, oldFileName, fileName));
    }

    /**
     * Creates (or empties) the file, creating missing parent directories.
     */
    public void open(ClientReport report) throws ProviderException {
        if (writer_ != null) {
            close(report);
        }
        if (fileName == null) {
            throw new ProviderException("No file name set for the report output", 1);
        }
        String encoding = null;
        if (report != null) {
            ReportFormat format = report.getReportFormat();
            if (format != null) {
                encoding = format.getEncoding();
            }
        }
        if (encoding == null) {
            encoding = "UTF-8";
        }
        try {
            File file = new File(fileName);
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            writer_ = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), encoding));
        } catch (IOException e) {
            throw new ProviderException(e.getMessage(), 1);
        }
    }

    public void append(char c) throws ProviderException {
        if (writer_ == null) {
            throw new ProviderException("The report output " + fileName + " is not open", 1);
        }
        try {
            writer_.write(c);
        } catch (IOException e) {
            throw new ProviderException(e.getMessage(), 1);
        }
    }

    public void close(ClientReport report) throws ProviderException {
        if (writer_ == null) {
            return;
        }
        Writer writer = writer_;
        writer_ = null;
        try {
            writer.flush();
            writer.close();
        } catch (IOException e) {
            throw new ProviderException(e.getMessage(), 1);
        }
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.FILE_REPORT_OUTPUT__FILE_NAME:
                return getFileName();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.FILE_REPORT_OUTPUT__FILE_NAME:
                setFileName((String) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.FILE_REPORT_OUTPUT__FILE_NAME:
                return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (fileName: ");
        result.append(fileName);
        result.append(')');
        return result.toString();
    }

} // FileReportOutputImpl
