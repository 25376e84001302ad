/*
 * Stand-in for the middleware's data service and the database behind it, which cannot be had
 * here. It selects the person records of a JSON data file: persons.json on the class path, or the
 * file that the system property vadir.data.file names.
 */
package gov.va.vba.middleware.data.service;

import gov.va.vba.middleware.exception.VADIRExceptionMessage;
import gov.va.vba.middleware.exception.VADIRServiceException;
import gov.va.vba.middleware.service.input.Facade;
import gov.va.vba.middleware.service.input.SearchCriteria;
import gov.va.vba.middleware.service.util.ServiceOperation;
import gov.va.vba.vadir.data.VADIRData;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/** The data layer over the records of a JSON file. */
public class JsonDataService implements IDataService {

    /** The system property that names another data file. **/
    public static final String DATA_FILE_PROPERTY = "vadir.data.file";

    private final List<VADIRData> records;

    /** The most records that one call may select. **/
    private int maxRows = Integer.MAX_VALUE;

    public JsonDataService() throws IOException {
        String file = System.getProperty(DATA_FILE_PROPERTY);
        ObjectMapper mapper = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
        try (InputStream in = (file != null) ? new FileInputStream(file) : getClass().getResourceAsStream("/persons.json")) {
            records = mapper.readValue(in, new TypeReference<List<VADIRData>>() { });
        }
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    /**
     * The person search selects the records that match every criterion that is not null: SSN,
     * names ignoring case, and the day of birth; the other operations select by EDIPI.
     */
    public List<VADIRData> getVADIRData(Facade facade) throws VADIRServiceException {
        SearchCriteria criteria = facade.getSearchCriteria();
        Predicate<VADIRData> selected = (facade.getServiceOperation() == ServiceOperation.getCH33PersonSearch)
                ? r -> (criteria.getSsn() == null || criteria.getSsn().equals(r.getSsn()))
                        && (criteria.getFirstName() == null || criteria.getFirstName().equalsIgnoreCase(r.getFirstName()))
                        && (criteria.getLastName() == null || criteria.getLastName().equalsIgnoreCase(r.getLastName()))
                        && (criteria.getDateOfBirth() == null || sameDay(criteria.getDateOfBirth(), r.getDateOfBirth()))
                : r -> r.getDodEdiPnId() != null && r.getDodEdiPnId() == criteria.getDodEdiPnId();
        List<VADIRData> rows = records.stream().filter(selected).collect(Collectors.toList());
        if (rows.isEmpty()) {
            throw new VADIRServiceException(VADIRExceptionMessage.No_Data_Found.exceptionMessage);
        }
        if (rows.size() > maxRows) {
            throw new VADIRServiceException(VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);
        }
        return rows;
    }

    /** Whether two dates fall on the same day, in UTC as the dates of the records are read. **/
    private static boolean sameDay(Date a, Date b) {
        return b != null && a.toInstant().truncatedTo(ChronoUnit.DAYS).equals(b.toInstant().truncatedTo(ChronoUnit.DAYS));
    }
}
